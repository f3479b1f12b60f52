package com.brarevex.ee.net.cookie;

import j.n;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableOkHttpCookies implements Serializable {
    /**
     * Both fields are transient, so default serialization writes neither of them. writeObject and
     * readObject carry the data.
     */
    private final transient n cookies;
    private transient n clientCookies;

    public SerializableOkHttpCookies(n cookies) {
        this.cookies = cookies;
    }

    /**
     * Reads the nine values in exactly the order and types that writeObject writes them. Changing
     * one side without the other shifts every value after it.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag, not needed to rebuild the cookie
        in.readBoolean();

        n.a builder = new n.a();
        builder = builder.g(name);
        builder = builder.j(value);
        builder = builder.d(expiresAt);

        // hostOnly decides whether the domain goes to e or to b.
        if (hostOnly) {
            builder = builder.e(domain);
        } else {
            builder = builder.b(domain);
        }

        builder = builder.h(path);

        if (secure) {
            builder = builder.i();
        }
        if (httpOnly) {
            builder = builder.f();
        }

        // cookies is final and stays null after deserialization, so the rebuilt value is kept in
        // clientCookies.
        clientCookies = builder.a();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.i());
        out.writeObject(cookies.n());
        out.writeLong(cookies.f());
        out.writeObject(cookies.e());
        out.writeObject(cookies.j());
        out.writeBoolean(cookies.l());
        out.writeBoolean(cookies.h());
        out.writeBoolean(cookies.g());
        out.writeBoolean(cookies.k());
    }

    /**
     * Returns the rebuilt value when one exists, otherwise the one passed to the constructor.
     */
    public n getCookies() {
        n bestCookies = cookies;

        if (clientCookies != null) {
            bestCookies = clientCookies;
        }

        return bestCookies;
    }

}
