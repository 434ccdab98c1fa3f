// Stand-in for com.kevalpatel.passcodeview.keys.KeyNamesBuilder (passcodeview library, not served).
package com.kevalpatel.passcodeview.keys;

import android.content.Context;

/** The labels shown on the keys 0-9. */
public class KeyNamesBuilder {
    private final String[] atC_Names = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

    public KeyNamesBuilder setKeyZero(Context context, int stringRes) { return set(0, context, stringRes); }
    public KeyNamesBuilder setKeyOne(Context context, int stringRes) { return set(1, context, stringRes); }
    public KeyNamesBuilder setKeyTwo(Context context, int stringRes) { return set(2, context, stringRes); }
    public KeyNamesBuilder setKeyThree(Context context, int stringRes) { return set(3, context, stringRes); }
    public KeyNamesBuilder setKeyFour(Context context, int stringRes) { return set(4, context, stringRes); }
    public KeyNamesBuilder setKeyFive(Context context, int stringRes) { return set(5, context, stringRes); }
    public KeyNamesBuilder setKeySix(Context context, int stringRes) { return set(6, context, stringRes); }
    public KeyNamesBuilder setKeySeven(Context context, int stringRes) { return set(7, context, stringRes); }
    public KeyNamesBuilder setKeyEight(Context context, int stringRes) { return set(8, context, stringRes); }
    public KeyNamesBuilder setKeyNine(Context context, int stringRes) { return set(9, context, stringRes); }

    /** Label of the key for the given digit. */
    public String getName(int digit) {
        return atC_Names[digit];
    }

    private KeyNamesBuilder set(int digit, Context context, int stringRes) {
        atC_Names[digit] = context.getString(stringRes);
        return this;
    }
}
