/*
 * Holds one language variant of a question, namely the co string that getCorrectOption returns,
 * the comp and value text, and arrays of solutions and options, plus a numerical range. It
 * flattens all of these into a Parcel. stripAll removes trailing breaks from both text fields,
 * from every solution and from every option.
 */
package com.dornerio.tbapp.models.currentAffair;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.misc.Questions;

public class QuestionContent implements Parcelable {

    public String co;
    public String comp;
    public String value;

    public Solution sol[];
    public Options options[];
    public Questions.NumericalRange range;

    public QuestionContent() {

    }

    public boolean hasSolution() {
        // Checks only the first entry: sol = [null, s] gives false even when s has text, and a
        // first solution whose value is empty also gives false.
        return sol != null && sol.length > 0 && sol[0] != null && !TextUtils.isEmpty(sol[0].value);
    }

    public void stripAll() {
        this.comp = AppUtils.stripTrailingBreaks((this.comp));
        this.value = AppUtils.stripTrailingBreaks(this.value);
        if (this.sol != null) {
            // The loop calls stripAll on each element, so a null entry inside sol or options
            // throws.
            for (Solution s : this.sol) s.stripAll();
        }
        if (this.options != null) {
            for (Options o : this.options) o.stripAll();
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static Creator<QuestionContent> CREATOR = new Creator<QuestionContent>() {
        @Override
        public QuestionContent createFromParcel(Parcel in) {
            return new QuestionContent(in);
        }

        @Override
        public QuestionContent[] newArray(int size) {
            return new QuestionContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.co);
        dest.writeString(this.comp);
        dest.writeString(this.value);
        // writeTypedArray accepts a null array, and createTypedArray in the constructor returns
        // null for it; the order co, comp, value, sol, options, range must match the reads below.
        dest.writeTypedArray(this.sol, flags);
        dest.writeTypedArray(options, flags);
        dest.writeParcelable(range, flags);
    }

    private QuestionContent(Parcel in) {
        this.co = in.readString();
        this.comp = in.readString();
        this.value = in.readString();
        this.sol = in.createTypedArray(Solution.CREATOR);

        this.options = in.createTypedArray(Options.CREATOR);
        // Reads the range with NumericalRange's class loader, mirroring the writeParcelable call.
        this.range = in.readParcelable(Questions.NumericalRange.class.getClassLoader());

    }
}
