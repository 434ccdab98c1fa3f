// Stand-in for com.brimenix.os.IPaxDeviceManager (binder interface of the PAX device manager service; vendor jar).
package com.brimenix.os;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The device manager service's binder interface; the app only converts a binder to it. */
public interface IPaxDeviceManager extends IInterface {

    /**
     * Unlike an AIDL-generated Stub, this overrides no onTransact, so calls get Binder's default
     * handling.
     */
    abstract class Stub extends Binder implements IPaxDeviceManager {
        private static final String DESCRIPTOR = "com.brimenix.os.IPaxDeviceManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Null for a null binder, the local object in the same process, otherwise a proxy. */
        public static IPaxDeviceManager asInterface(IBinder iBinder) {
            if (iBinder == null) return null;
            IInterface oLocal = iBinder.queryLocalInterface(DESCRIPTOR);
            if (oLocal instanceof IPaxDeviceManager) return (IPaxDeviceManager) oLocal;
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IPaxDeviceManager {
            private final IBinder oC_Remote;

            Proxy(IBinder remote) {
                oC_Remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return oC_Remote;
            }
        }
    }
}
