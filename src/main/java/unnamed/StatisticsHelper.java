package unnamed;

/**
 * Second name of {@link CustomerServiceLauncher} (openCustomerService is CustomerServiceLauncher's).
 */
public class StatisticsHelper extends CustomerServiceLauncher {
}
