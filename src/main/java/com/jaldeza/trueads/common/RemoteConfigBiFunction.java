/*
 * Adapts a Kotlin Function2 to java.util.function.BiFunction for remote config value updates. Kind
 * decides which updater type the function is cast to: 0 for LongValueUpdater, 1 for
 * StringValueUpdater, and any other value for BooleanValueUpdater. The updater's result is
 * returned as a RemoteConfigValue. A function whose type does not match kind throws
 * ClassCastException on apply.
 */
package com.jaldeza.trueads.common;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

public final class RemoteConfigBiFunction implements BiFunction {

    public final int kind;
    public final Function2 function;

    public RemoteConfigBiFunction(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }


    @Override
    public final Object apply(Object first, Object second) {

        switch (kind) {
            case 0:
                RemoteConfigControl instance = RemoteConfigControl.INSTANCE;

                LongValueUpdater longUpdater = (LongValueUpdater) function;

                // first and second are passed to the updater unchanged, and its return value is
                // cast without any further checks.
                return (RemoteConfigControl.RemoteConfigValue) longUpdater.invoke(first, second);
            case 1:
                RemoteConfigControl instance2 = RemoteConfigControl.INSTANCE;

                StringValueUpdater stringUpdater = (StringValueUpdater) function;

                return (RemoteConfigControl.RemoteConfigValue) stringUpdater.invoke(first, second);
             default:
                 RemoteConfigControl instance3 = RemoteConfigControl.INSTANCE;

                 BooleanValueUpdater booleanUpdater = (BooleanValueUpdater) function;

                 return (RemoteConfigControl.RemoteConfigValue) booleanUpdater.invoke(first, second);
         }
    }
}
