// Stand-in for jpos.loader.JposServiceInstance (in javapos-contracts 1.6.0 but not in 1.14.3, whose service interfaces extend it).
package jpos.loader;

import jpos.JposException;

public interface JposServiceInstance {
    void deleteInstance() throws JposException;
}
