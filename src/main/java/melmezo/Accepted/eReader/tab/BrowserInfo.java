/*
 * Mutable holder that pairs an image resource id with a checked flag and an app info id.
 */
package melmezo.Accepted.eReader.tab;

public class BrowserInfo {
	/**
	 * Not set by the constructor, so it stays 0 until setAppInfoId is called.
	 */
	private int appInfoId;
	private int imageId;
	private boolean checked;

	public BrowserInfo(int imageId, boolean checked) {
		super();
		this.imageId = imageId;
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getAppInfoId() {
		return appInfoId;
	}

	public void setAppInfoId(int appInfoId) {
		this.appInfoId = appInfoId;
	}

	public int getImageId() {
		return imageId;
	}

	public void setImageId(int imageId) {
		this.imageId = imageId;
	}

}
