package unnamed;

/**
 * Base of the default hooks: it changes nothing, so PluginHooks can skip it by identity.
 */
public class SingletonBase extends AssemblyHooks {
}
