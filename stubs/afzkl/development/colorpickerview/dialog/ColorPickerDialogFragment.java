/*
 * Stand-in for ColorPickerView's colour picker dialog, which is not served: a small working picker
 * with a bar for each channel of the colour and a swatch of it. Not the library itself.
 */
package afzkl.development.colorpickerview.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialogFragment extends DialogFragment {
	/** The activity that shows the dialog hears of it through this. */
	public interface ColorPickerDialogListener {
		void onColorSelected(int dialogId, int color);

		void onDialogDismissed(int dialogId);
	}

	public static ColorPickerDialogFragment newInstance(int dialogId, String title,
			String okButtonText, int initialColor, boolean showAlphaSlider) {
		Bundle args = new Bundle();
		args.putInt("id", dialogId);
		args.putString("title", title);
		args.putString("ok", okButtonText);
		args.putInt("color", initialColor);
		args.putBoolean("alpha", showAlphaSlider);
		ColorPickerDialogFragment f = new ColorPickerDialogFragment();
		f.setArguments(args);
		return f;
	}

	private int color;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Bundle args = getArguments();
		color = args.getInt("color");
		LinearLayout bars = new LinearLayout(getActivity());
		bars.setOrientation(LinearLayout.VERTICAL);
		final View swatch = new View(getActivity());
		swatch.setBackgroundColor(color);
		bars.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 96);
		// Alpha, red, green and blue sit at these bit offsets of the ARGB colour.
		for (final int shift : args.getBoolean("alpha") ? new int[] { 24, 16, 8, 0 } : new int[] { 16, 8, 0 }) {
			SeekBar bar = new SeekBar(getActivity());
			bar.setMax(255);
			bar.setProgress((color >>> shift) & 255);
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					color = color & ~(255 << shift) | progress << shift;
					swatch.setBackgroundColor(color);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			bars.addView(bar);
		}
		String ok = args.getString("ok");
		return new AlertDialog.Builder(getActivity(), getTheme())
				.setTitle(args.getString("title"))
				.setView(bars)
				.setPositiveButton(ok != null ? ok : "OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						((ColorPickerDialogListener) getActivity()).onColorSelected(args.getInt("id"), color);
					}
				})
				.create();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		((ColorPickerDialogListener) getActivity()).onDialogDismissed(getArguments().getInt("id"));
	}
}
