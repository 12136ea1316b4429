package app.remove.repository;

import android.app.Application;
import android.content.Context;

import app.network.ApiService;
import di.k_2;
import model.SaveQueue;
import storage.FileSaver;

/**
 * Holds what the anime save action needs. saveQueue starts as SaveQueue(0) and is not final, so it
 * can be replaced.
 */
public final class AnimeRepository {
    public final Context context;
    public final ApiService apiService;
    public final FileSaver fileSaver;
    public SaveQueue saveQueue;

    public AnimeRepository(Application context, ApiService apiService, FileSaver fileSaver) {
        k_2.f(context, "context");
        k_2.f(apiService, "apiService");
        k_2.f(fileSaver, "fileSaver");
        this.context = context;
        this.apiService = apiService;
        this.fileSaver = fileSaver;
        this.saveQueue = new SaveQueue(0);
    }
}
