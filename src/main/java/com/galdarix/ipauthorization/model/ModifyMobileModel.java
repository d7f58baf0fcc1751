package com.galdarix.ipauthorization.model;

import com.galdarix.ipauthorization.base.BaseModel;
import com.galdarix.ipauthorization.contract.ModifyMobileContract;

/**
 * 修改手机
 */
public class ModifyMobileModel extends BaseModel implements ModifyMobileContract.Model {
}
