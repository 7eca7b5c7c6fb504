package mappers;

import com.dornerio.tbapp.models.misc.MireLin;
import com.dornerio.tbapp.models.misc.Questions;

import java.util.ArrayList;

/**
 * Turns a list of questions into the reported-question rows the vault list shows.
 */
public class QuestionMapper {

    /**
     * Keeps the order; entries that are not reported questions (MireLin) are left out, so the
     * result can be shorter than the input. A null list gives an empty one.
     */
    public static ArrayList<MireLin> mapQuestions(ArrayList<Questions.Question> questions) {
        ArrayList<MireLin> rows = new ArrayList<>();
        if (questions != null) {
            for (Questions.Question question : questions) {
                if (question instanceof MireLin) {
                    rows.add((MireLin) question);
                }
            }
        }
        return rows;
    }
}
