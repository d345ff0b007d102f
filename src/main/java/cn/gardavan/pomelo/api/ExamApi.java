/*
 * Requests for tests. They cover paged lists by kind, details and results for two flavours, the
 * completed count, a share call and a restart. getHobbyExamDetail and getHobbyExamResult use the
 * interest endpoints, while examDetails and examResults use the plain ones. All of these are GETs
 * through BaseApi.onGet. getExamList attaches the Bearer header only when a token is stored, and
 * every other method always attaches it. Result requests send the chosen labels as repeated
 * "labels" parameters.
 */
package cn.gardavan.pomelo.api;

import android.text.TextUtils;

import cn.gardavan.pomelo.bean.Label;
import cn.gardavan.pomelo.util.ListUtil;
import cn.gardavan.pomelo.util.PreferenceHelper;

import java.util.List;

import rx.Observable;

import ww.com.http.core.AjaxParams;

/**
 * 测试相关
 */

public class ExamApi extends BaseApi {

    public static Observable<String> getExamList(int examType, int page) {
        String apiMethod = "http://api.app.example:80/exam/examListByKind";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        // When the stored token is empty, no Authorization header is sent at all, so listing does
        // not depend on a stored token.
        if (!TextUtils.isEmpty(token))
            params.addHeaders("Authorization", "Bearer " + token);
        // kind and page go out as decimal text; for example, kind 3 and page 1 become "3" and "1".
        params.addParameters("kind", examType + "");
        params.addParameters("page", page + "");
        return onGet(apiMethod, params);
    }

    public static Observable<String> share() {
        String apiMethod = "http://api.app.example:80/exam/share";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    public static Observable<String> getHobbyExamDetail(String examId) {
        String apiMethod = "http://api.app.example:80/exam/getDetailOfInterest";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("id", examId);
        return onGet(apiMethod, params);
    }

    public static Observable<String> examDetails(String examId) {
        String apiMethod = "http://api.app.example:80/exam/getDetailById";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("id", examId);
        return onGet(apiMethod, params);
    }

    public static Observable<String> getHobbyExamResult(List<Label> labels, String examTitle, String examId) {
        String apiMethod = "http://api.app.example:80/exam/getResultOfInterest";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        if (!ListUtil.isEmpty(labels)) {
            // addParameters is called once per label under the same "labels" key, in list order.
            // Labels [A, B] give two calls, and an empty list sends no "labels" key.
            for (int i = 0; i < labels.size(); i++) {
                params.addParameters("labels", labels.get(i).label);
            }
        }
        // The interest result sends the test title as "exam" and its id as "examId". examResults
        // uses "id" instead.
        params.addParameters("exam", examTitle);
        params.addParameters("examId", examId);
        return onGet(apiMethod, params);
    }

    public static Observable<String> examResults(List<Label> labels, String examId, String score) {
        String apiMethod = "http://api.app.example:80/exam/getResult";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        if (!ListUtil.isEmpty(labels)) {
            for (int i = 0; i < labels.size(); i++) {
                params.addParameters("labels", labels.get(i).label);
            }
        }
        params.addParameters("id", examId);
        // score is forwarded as the caller's string, without parsing.
        params.addParameters("score", score);
        return onGet(apiMethod, params);
    }

    public static Observable<String> getExamCompleteCount() {
        String apiMethod = "http://api.app.example:80/exam/countOfCompleted";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        return onGet(apiMethod, params);
    }

    /**
     * Uses the same single "id" parameter as examDetails, but sends it to the restart endpoint.
     */
    public static Observable<String> restart(String id) {
        String apiMethod = "http://api.app.example:80/exam/again";
        AjaxParams params = new AjaxParams();
        String token = PreferenceHelper.getString("token", "");
        params.addHeaders("Authorization", "Bearer " + token);
        params.addParameters("id", id);
        return onGet(apiMethod, params);

    }

}
