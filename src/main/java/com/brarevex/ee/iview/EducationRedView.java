/*
 * Declares callbacks that pass an EducationRedRecord.ObjectBean on success, with that type
 * imported from the modle package rather than bean.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.EducationRedRecord;

public interface EducationRedView  {
    void getRedSuccess(EducationRedRecord.ObjectBean objectBean);
    void getRedError(String msg);
}
