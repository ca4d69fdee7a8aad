package com.zenvatec.data.generated.callback;

/**
 * Click callback that the binding Impls create once per clickable view. It keeps no state of its
 * own: each click is handed to the owning binding together with the source id the binding gave it,
 * so one _internalCallbackOnClick method can serve every clickable view of a layout.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * The id the binding chose for this view; it is passed back unchanged on every click.
     */
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    /**
     * Implemented by the binding Impl classes that wire click expressions.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
