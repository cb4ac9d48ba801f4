/*
 * Helpers that run BaseResponse observables on the schedulers from RxUtils and deliver typed
 * results to a ResponseObserver. Each request wraps the caller's ResponseObserver in an
 * ApiDisposableObserver. Its onResult converts the loosely typed result to the requested class,
 * and its onError passes failures on. The page-list variants also unwrap a nested result map,
 * convert the records to the element class and set the has-more flag. Form request bodies are
 * built through ParamsBuilder.
 */
package com.nortanix.xindongfawu.network;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.nortanix.xindongfawu.bean.BaseResponse;
import com.nortanix.xindongfawu.bean.ListModel;
import com.nortanix.xindongfawu.utils.RxUtils;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class BaseApi {

    protected RequestBody buildRequestBody(Map<String, Object> params) {
        // A null map produces an empty form. Null values are skipped by ParamsBuilder.
        if (params == null)
            params = new ArrayMap<>();
        return new ParamsBuilder()
                .addParams(params)
                .buildFormBody(); //提交表单数据
    }


    public <T> void request(Observable<BaseResponse> observable, ResponseObserver<T> response, Class<T> clazz) {
        // With a null observable nothing is subscribed, and the ResponseObserver is never called.
        if (observable != null) {

            observable.compose(RxUtils.schedulersTransformer())
                    .subscribe(
                            createApiDisposableObserver(response, clazz)
                    );
        }
    }
    public <T> void request(Observable<BaseResponse> observable, ResponseObserver<T> response, Class<T> clazz,boolean showToast) {
        if (observable != null) {

            observable.compose(RxUtils.schedulersTransformer())
                    .subscribe(
                            createApiDisposableObserver(response, clazz,showToast)
                    );
        }
    }


    public <T> ApiDisposableObserver createApiDisposableObserver(ResponseObserver<T> response, Class<T> clazz) {
        // Toasts are enabled by default.
        return createApiDisposableObserver(response,clazz,true);
    }
    public <T> ApiDisposableObserver createApiDisposableObserver(ResponseObserver<T> response, Class<T> clazz,boolean showToast) {
        return new ApiDisposableObserver<BaseResponse>() {
            @Override
            public void onResult(BaseResponse res) {
                // The generic result, usually a Gson LinkedTreeMap, is serialized and parsed again
                // as clazz. A conversion failure, or one thrown by onChanged, goes to onError.
                if (res != null && clazz != null) {
                    try {
                        Gson gson = new Gson();
                        response.onChanged(gson.fromJson(gson.toJson(res.getResult()), clazz));
                    } catch (Exception e) {
                        e.printStackTrace();
                        response.onError(e);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base onError does nothing. The caller receives either a ResponseThrowable
                // for a rejected response or the original transport error.
                super.onError(e);
                // 处理服务器错误
                response.onError(e);
            }
        }.showToast(showToast);
    }


    public <T> void requestPageList(Observable<BaseResponse> observable, ResponseObserver<ListModel<T>> response, Class<T> clazz) {
        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(
                        createApiDisposableObserverWithPageList(response, clazz,true)
                );
    }

    public <T> void requestPageList(Observable<BaseResponse> observable, ResponseObserver<ListModel<T>> response, Class<T> clazz,boolean showToast) {
        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(
                        createApiDisposableObserverWithPageList(response, clazz,showToast)
                );
    }

    public <T> ApiDisposableObserver createApiDisposableObserverWithPageList(ResponseObserver<ListModel<T>> modelResponseObserver, Class<T> clazz,boolean showToast) {

        return new ApiDisposableObserver<BaseResponse<Object>>() {
            @Override
            public void onResult(BaseResponse<Object> response) {
                // When the result is null, neither onChanged nor onError is called.
                if (modelResponseObserver != null && response != null && response.getResult() != null) {
                    Object result = response.getResult();
                    String json;
                    Gson gson = new Gson();
                    json = gson.toJson(result);

                    // When the result map has more than one key and its "result" entry is itself a
                    // map, that inner map is parsed instead. For example, a map holding a code and
                    // a nested result uses the nested one.
                    if (result instanceof LinkedTreeMap) {
                        LinkedTreeMap resultMap = ((LinkedTreeMap) result);
                        if (resultMap != null && resultMap.size() > 1) {
                            Object o = resultMap.get("result");

                            if (o != null && o instanceof LinkedTreeMap) {

                                json = gson.toJson(o);
                            }
                        }

                    }
                    // The first parse leaves the records as generic Gson maps.
                    ListModel bean = gson.fromJson(json, ListModel.class);
                    if (bean != null) {
                        if (bean.getRecords() != null && !bean.getRecords().isEmpty()) {
                            // The records are converted again through JSON, with a
                            // ParameterizedTypeImpl built from clazz as the target type.
                            bean.setRecords(gson.fromJson(gson.toJson(bean.getRecords()), new ParameterizedTypeImpl(clazz)));
                            // More pages are assumed when the page is full. For example, 20
                            // records with a pageRowNum of 20 give true, and 15 records give
                            // false.
                            bean.setMore(bean.getRecords().size() >= bean.getPageRowNum());
                        } else {
                            // Empty or missing records always mean no more pages.
                            bean.setMore(false);
                        }

                    }
                    // The bean can be null when Gson parses nothing, and it is passed on as null.
                    modelResponseObserver.onChanged(bean);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (modelResponseObserver != null) {
                    modelResponseObserver.onError(e);
                }
            }
        }.showToast(showToast);
    }
}
