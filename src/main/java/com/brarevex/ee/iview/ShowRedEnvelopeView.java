/*
 * Two callback pairs: showing delivers a ShowRedEnvelopeBean ObjectBean and getting delivers a
 * GetRedEnvelopeBean ObjectBean, each with an error String.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.GetRedEnvelopeBean;
import com.brarevex.ee.modle.bean.ShowRedEnvelopeBean;

public interface ShowRedEnvelopeView {
    void ShowSuccess(ShowRedEnvelopeBean.ObjectBean result);
    void ShowError(String error);

    void GetError(String error);
    void GetSuccess(GetRedEnvelopeBean.ObjectBean result);
}
