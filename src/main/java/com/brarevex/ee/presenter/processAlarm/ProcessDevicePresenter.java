/*
 * Fetches a device list through HttpUtilGybj's getDeviceAppList call and passes the unwrapped list
 * to a ProcessDeviceView. The response is checked for code 1 and a present object before its
 * getList result is handed over. Otherwise the server message or the exception message goes to
 * onGetDeviceError.
 */
package com.brarevex.ee.presenter.processAlarm;

import com.brarevex.ee.http.HttpUtilGybj;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.processAlarm.ProcessDeviceView;
import com.brarevex.ee.modle.bean.processAlarm.ProcessDeviceBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ProcessDevicePresenter {
    private ProcessDeviceView mView;

    public ProcessDevicePresenter(ProcessDeviceView mView) {
        this.mView = mView;
    }

    public void getData(Map<String,Object> data){
      HttpUtilGybj.getInstance().getDeviceAppList(data)
              .compose(RxUtils::toSimpleSingle)
              .subscribe(new SingleObserver<ProcessDeviceBean>() {
                  @Override
                  public void onSubscribe(Disposable d) {

                  }

                  @Override
                  public void onSuccess(ProcessDeviceBean bean) {
                      // For example, code 1 with a null object fails this check and takes the
                      // error branch, so onGetDeviceSuccess is only reached with a payload
                      // present.
                      if(bean!=null&&bean.code==1&&bean.object!=null){
                          mView.onGetDeviceSuccess(bean.object.getList());
                      }else{
                          mView.onGetDeviceError(bean.message);
                      }
                  }

                  @Override
                  public void onError(Throwable e) {
                    // Only the exception message is forwarded, and Throwable may leave it null.
                    mView.onGetDeviceError(e.getMessage());
                  }
              });
    }
}
