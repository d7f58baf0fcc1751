/*
 * Declares the settings model with no members, so anything it offers comes from BaseModel.
 */
package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.contract.SettingContract;

public class SettingModel extends BaseModel implements SettingContract.Model {
}
