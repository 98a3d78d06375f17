/*
 * Turns emoji handling of a TextView on and off by keeping two things in step with the enabled
 * flag. The transformation method is wrapped in, or unwrapped from, EmojiTransformationMethod, and
 * the input filter array gains or loses an EmojiInputFilter. w sets the flag and reapplies both, j
 * computes a filter array, and u reapplies only the transformation.
 */
package text.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends J1.a_2 {
    public boolean enabled;
    public final EmojiInputFilter emojiFilter;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    public final void updateTransformation() {
        TextView textView = this.textView;
        TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (this.enabled) {
            // Password transformations are never wrapped, and an already wrapped method is kept as
            // it is, so repeated calls do not nest wrappers.
            if (!(transformationMethod instanceof EmojiTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
                transformationMethod = new EmojiTransformationMethod(transformationMethod);
            }
        } else if (transformationMethod instanceof EmojiTransformationMethod) {
            // Disabling restores the wrapped original; a method that was never wrapped is set back
            // unchanged.
            transformationMethod = ((EmojiTransformationMethod) transformationMethod).original;
        }
        textView.setTransformationMethod(transformationMethod);
    }

    @Override
    public final InputFilter[] j(InputFilter[] filters) {
        if (!this.enabled) {
            // The SparseArray records the index of every EmojiInputFilter, not only this helper's
            // own. For [A, E, B] it holds index 1, and the result is [A, B].
            SparseArray sparseArray = new SparseArray(1);
            int index = 0;
            while (true) {
                if (index >= filters.length) {
                    break;
                }
                InputFilter inputFilter = filters[index];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(index, inputFilter);
                }
                index++;
            }
            // With nothing to remove, the same array is returned rather than a copy.
            if (sparseArray.size() == 0) {
                return filters;
            }
            int length = filters.length;
            InputFilter[] remaining = new InputFilter[filters.length - sparseArray.size()];
            int kept = 0;
            for (int position = 0; position < length; position++) {
                if (sparseArray.indexOfKey(position) < 0) {
                    remaining[kept] = filters[position];
                    kept++;
                }
            }
            return remaining;
        }
        EmojiInputFilter emojiInputFilter = this.emojiFilter;
        int length2 = filters.length;
        for (int position = 0; position < length2; position++) {
            // Presence is tested by identity, so only this helper's own filter counts: [A, B]
            // becomes [A, B, emojiFilter], and a second call returns it unchanged.
            if (filters[position] == emojiInputFilter) {
                return filters;
            }
        }
        InputFilter[] extended = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, extended, 0, length2);
        extended[length2] = emojiInputFilter;
        return extended;
    }

    @Override
    public final void u(boolean refresh) {
        if (refresh) {
            updateTransformation();
        }
    }

    @Override
    public final void w(boolean enabled) {
        this.enabled = enabled;
        updateTransformation();
        TextView textView = this.textView;
        // The filters are recomputed from the view's current array, so other filters keep their
        // place and order.
        textView.setFilters(j(textView.getFilters()));
    }
}
