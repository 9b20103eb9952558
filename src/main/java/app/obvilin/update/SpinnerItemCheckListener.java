/*
 * Declares one callback that receives an item position as an int.
 */
package app.obvilin.update;

public interface SpinnerItemCheckListener {
    void onCheckChange(int pos);
}
