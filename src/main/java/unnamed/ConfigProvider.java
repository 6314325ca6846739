/*
 * Declares an abstract source of integer settings, with per-index and boolean-variant lookups
 * grouped into nested config types that are reached through getter methods. The nested classes are
 * inner, not static, so each instance belongs to an enclosing ConfigProvider and must be created
 * through one.
 */
package unnamed;

import android.content.Context;

public abstract class ConfigProvider {

    public abstract class IntSizeConfig {

        public abstract int getPrimaryValue(int index, boolean alternate);

        public abstract int getSecondaryValue(int index, boolean alternate);

        public abstract int getTertiaryValue(int index, boolean alternate);
    }

    /**
     * Unlike the index-based groups, this one also creates a Player from an Android Context.
     */
    public abstract class ContextConfig {

        public abstract Player createPlayer(Context context, boolean alternate);

        public abstract int getPrimaryValue(boolean alternate);

        public abstract int getSecondaryValue(boolean alternate);

        public abstract int getTertiaryValue(boolean alternate);

        public abstract int getDefaultValue();
    }

    public abstract class FlagConfig {

        public abstract boolean isEnabled();

        public abstract int getPrimaryValue(boolean alternate);

        public abstract int getSecondaryValue(boolean alternate);

        public abstract int getTertiaryValue(boolean alternate);
    }

    /**
     * Declares no members and serves only as the type that getKey returns.
     */
    public abstract class Key {
    }

    public abstract Key getKey();

    public abstract FlagConfig getFlagConfig();

    public abstract IntSizeOptions getIntSizeOptions();

    public abstract IntSizeConfig getIntSizeConfig();

    public abstract ContextConfig getContextConfig();

    public abstract int resolveValue(boolean alternate);

    public abstract int getDefaultValue();

    public abstract int[] getPrimaryValues();

    public abstract int resolveLimit(boolean alternate);

    public abstract int[] getSecondaryValues();

    public abstract int getMinimumValue();

    public abstract int getMaximumValue();

    /**
     * Has the same three index-and-flag lookups as IntSizeConfig but is returned separately by
     * getIntSizeOptions.
     */
    public abstract class IntSizeOptions {

        public abstract int getPrimaryValue(int index, boolean alternate);

        public abstract int getSecondaryValue(int index, boolean alternate);

        public abstract int getTertiaryValue(int index, boolean alternate);
    }
}
