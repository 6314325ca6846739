/*
 * Keeps an ordered list of Provider objects and lets callers take a snapshot of it as a State,
 * which gathers one of four kinds of ProviderEntry from each provider. The list reaches the base
 * class through setProviders, either from the constructor's varargs or from another list during
 * clone. Each collect method walks the snapshot in order and drops nulls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ItemList2 extends ProviderListBase<Provider> {
    public ItemList2(Provider... providers) {
        // Arrays.asList gives a fixed-size list backed by the varargs array; with no arguments the
        // list is empty.
        setProviders(Arrays.asList(providers));
    }

    @Override
    public ProviderListBase<Provider> clone() {
        ProviderListBase<Provider> list = newInstance();
        list.setProviders(getProviders());

        return list;
    }

    public static ItemList2 newInstance() {
        return new ItemList2();
    }

    public State toState() {
        return new State(getProviders());
    }

    public static final class State {
        public final List<Provider> items = new ArrayList<>();

        /**
         * Copies the references into a fresh ArrayList, so later changes to the source list do not
         * alter items.
         */
        public State(List<Provider> providers) {
            for(Provider provider : providers) {
                items.add(provider);
            }
        }

        public List<ProviderEntry> collectFirst() {
            List<ProviderEntry> result = new ArrayList<>();

            for(Provider provider : items) {
                // Providers with no first entry are skipped, so the result may be shorter than
                // items and is empty when items is empty; collectSecond, collectThird and
                // collectFourth repeat this with their matching getter.
                ProviderEntry item = provider.getFirstProvider();

                if (item != null) {
                    result.add(item);
                }
            }

            return result;
        }

        public List<ProviderEntry> collectSecond() {
            List<ProviderEntry> result = new ArrayList<>();

            for(Provider provider : items) {
                ProviderEntry item = provider.getSecondProvider();

                if (item != null) {
                    result.add(item);
                }
            }

            return result;
        }

        public List<ProviderEntry> collectThird() {
            List<ProviderEntry> result = new ArrayList<>();

            for(Provider provider : items) {
                ProviderEntry item = provider.getThirdProvider();

                if (item != null) {
                    result.add(item);
                }
            }

            return result;
        }

        public List<ProviderEntry> collectFourth() {
            List<ProviderEntry> result = new ArrayList<>();

            for(Provider provider : items) {
                ProviderEntry item = provider.getFourthProvider();

                if (item != null) {
                    result.add(item);
                }
            }

            return result;
        }
    }
}
