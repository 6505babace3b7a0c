/*
 * Static one-line wrappers over platform calls for sensor direct channels, job work items,
 * foreground service start and one-shot vibration, each returning or doing exactly what the
 * wrapped call does.
 */
package app.task;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorDirectChannel;
import android.os.VibrationEffect;

public abstract class SystemApiHelper {
    public static boolean supportsHardwareBufferChannel(Sensor sensor) {
        return sensor.isDirectChannelTypeSupported(SensorDirectChannel.TYPE_HARDWARE_BUFFER);
    }

    public static boolean supportsMemoryFileChannel(Sensor sensor) {
        return sensor.isDirectChannelTypeSupported(SensorDirectChannel.TYPE_MEMORY_FILE);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void enqueueJobWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void launchForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /**
     * Parameter order is amplitude then duration, the reverse of VibrationEffect.createOneShot,
     * which takes the duration in milliseconds first; for example (128, 500L) gives a 500 ms pulse
     * at amplitude 128.
     */
    public static VibrationEffect createOneShotVibration(int amplitude, long duration) {
        return VibrationEffect.createOneShot(duration, amplitude);
    }
}
