/*
 * Model contract whose only member is an onDestroy teardown hook.
 */
package com.galdarix.ipauthorization.base.Interface;

public interface IModel {

    void onDestroy();
}
