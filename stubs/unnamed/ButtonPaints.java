package unnamed;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.Button;

/** Stands in for the ad SDK's drawn button: the paints, paths and gradients its ButtonDrawable draws with. */
public class ButtonPaints extends Button {
	final Path borderPath = new Path();
	final Path fillPath = new Path();
	final Path highlightPath = new Path();
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final RectF rect = new RectF();
	Shader normalShader;
	Shader pressedShader;

	public ButtonPaints(final Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
		setBackgroundDrawable(new ButtonDrawable(this));
	}

	/** Makes the fill gradients for the current rect: light to dark, reversed when pressed. */
	void updateShaders() {
		normalShader = new LinearGradient(0, rect.top, 0, rect.bottom, 0xffffc040, 0xffe08000, Shader.TileMode.CLAMP);
		pressedShader = new LinearGradient(0, rect.top, 0, rect.bottom, 0xffe08000, 0xffffc040, Shader.TileMode.CLAMP);
	}
}
