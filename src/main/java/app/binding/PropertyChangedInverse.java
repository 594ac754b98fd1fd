/*
 * Java lets a protected nested class be extended only from a subclass of its owner or its package,
 * so this abstract subclass re-exposes it as the public Listener.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Holder that makes ViewDataBinding's protected PropertyChangedInverseListener reachable from the
 * top-level two-way listeners of this package (RadioFiveListener, RadioPairListener,
 * RadioTripleListener, TitleUpdater): a generated binding declares them inside itself, these are
 * declared beside it. It is never instantiated.
 */
public abstract class PropertyChangedInverse extends ViewDataBinding {
    private PropertyChangedInverse() {
        super((Object) null, null, 0);
    }

    /** The listener base: onChange() runs when the observed property (or every property) changes. */
    public abstract static class Listener extends ViewDataBinding.PropertyChangedInverseListener {
        /**
         * propertyId is passed through unchanged; it selects which property change triggers
         * onChange.
         */
        public Listener(int propertyId) {
            super(propertyId);
        }
    }
}
