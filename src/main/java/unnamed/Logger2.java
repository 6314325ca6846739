package unnamed;

/**
 * Another name of Logger.
 */
public class Logger2 extends Logger {
}
