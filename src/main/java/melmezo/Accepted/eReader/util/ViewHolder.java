/*
 * Holds public widget references (three image views, a rating bar, three text views and a button)
 * that callers set and read.
 */
package melmezo.Accepted.eReader.util;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class ViewHolder {

	public ImageView contu;
    public ImageView iv1;
    public ImageView iv;
    public RatingBar rv;
    public TextView tv;
    public TextView av;
    public TextView dv;
    public Button delv;
    
}
