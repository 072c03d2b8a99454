package com.example.qdbwl.grounding.module.base;

/**
 * A presenter and the view it is attached to.
 */
public class BasePresenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // After this getView returns null, so late presenter work must check for it.
        view = null;
    }

    /** The attached view, or null once detached. */
    public V getView() {
        return view;
    }
}
