/*
 * Screen contract: supply a layout id, then set up data, both given optional saved state.
 */
package com.galdarix.ipauthorization.base.Interface;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface IActivity {

    int getLayoutId(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);
}
