/*
 * Reads quiz details cached as JSON in private preferences and turns them into objects with the
 * shared Gson instance.
 */
package app.zaldazo;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerio.tbapp.ca_module.model.QuizDetail;

import json.GsonHolder;

public class QuizDetailStore {

  private SharedPreferences prefs;

  public QuizDetailStore(Context ctx) {
    super();
    this.prefs = ctx.getSharedPreferences("quiz_details", Context.MODE_PRIVATE);
  }

  public QuizDetail getQuizDetail(String quizId) {
    // Quiz id 42 reads the key qd42. A missing key gives an empty string, which Gson turns into
    // null.
    String key = "qd" + quizId;
    String quizDetailString = this.prefs.getString(key, "");
    return GsonHolder.getInstance().fromJson(quizDetailString, QuizDetail.class);
  }

}
