/*
 * Adds a fixed FlagConfig to the boolean flag that Flagged holds, readable by field or getter.
 */
package unnamed;

public class ConfigurableFlag extends Flagged {
   public final FlagConfig config;
   
   public ConfigurableFlag(boolean flag, FlagConfig config) {
      super(flag);
      this.config = config;
   }
   
   public FlagConfig getConfig() {
      return this.config;
   }
}
