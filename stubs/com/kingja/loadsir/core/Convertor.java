// Stand-in for LoadSir's Convertor (com.kingja.loadsir, not served by Maven Central): maps a result
// object to the callback class to show (LoadService.showWithConvertor).
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
