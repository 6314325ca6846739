package unnamed;

/**
 * {@link IoScheduler} under another name: runs a load on background threads.
 */
public class oo0oOu1822oo0oOu23au1822 extends IoScheduler {
}
