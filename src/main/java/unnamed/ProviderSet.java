/*
 * Provider lookups that all return null unless a subclass overrides them.
 */
package unnamed;

public abstract class ProviderSet {

  public Provider getFirstProvider()  {return null;}

  public Provider getSecondProvider()  {return null;}

  public Provider getThirdProvider()  {return null;}

  public Provider getFourthProvider() {return null;}
}
