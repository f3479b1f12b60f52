/*
 * Holds a hard reference to a view until clear is called; after that, get returns null.
 */
package com.brarevex.ee.net.model;

public class StrongReference<T> {

    private T view;

    public StrongReference(T view) {
        this.view = view;
    }

    public void clear(){
        view = null;
    }

    public T get() {
        return view;
    }
}
