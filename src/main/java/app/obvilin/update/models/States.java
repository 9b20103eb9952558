/*
 * Observable view model holding five preformatted strings: download and upload volume, download
 * and upload speed, and session time. Getters are marked @Bindable so data-binding layouts can
 * read them. Each setter stores its value and then calls notifyPropertyChanged with its own
 * literal id, 1 to 5, so that only views bound to that property refresh.
 */
package app.obvilin.update.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class States  extends BaseObservable {

    private String DownloadVolume;
    private String UploadedVolume;

    private String DownloadSpeed;

    private String UploadSpeed;

    private String sessionTime;

    @Bindable
    public String getDownloadVolume() {
        return DownloadVolume;
    }

    public void setDownloadVolume(String downloadVolume) {
        DownloadVolume = downloadVolume;
        // The value is stored before the notification because listeners read the new value back
        // through the getter.
        notifyPropertyChanged(2);
    }

    @Bindable
    public String getUploadedVolume() {
        return UploadedVolume;
    }

    public void setUploadedVolume(String uploadedVolume) {
        UploadedVolume = uploadedVolume;
        notifyPropertyChanged(4);
    }

    @Bindable
    public String getDownloadSpeed() {
        return DownloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        DownloadSpeed = downloadSpeed;
        notifyPropertyChanged(1);
    }

    @Bindable
    public String getUploadSpeed() {
        return UploadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        UploadSpeed = uploadSpeed;
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(String sessionTime) {
        this.sessionTime = sessionTime;
        notifyPropertyChanged(5);
    }


}
