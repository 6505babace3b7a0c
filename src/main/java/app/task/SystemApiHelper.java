package app.task;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.VibrationEffect;

/**
 * Thin static wrappers over platform calls, each forwarding its arguments unchanged.
 */
public abstract class SystemApiHelper {
    public static boolean supportsHardwareBufferChannel(Sensor sensor) {
        // Channel type 2 is SensorDirectChannel.TYPE_HARDWARE_BUFFER.
        return sensor.isDirectChannelTypeSupported(2);
    }

    public static boolean supportsMemoryFileChannel(Sensor sensor) {
        // Channel type 1 is SensorDirectChannel.TYPE_MEMORY_FILE.
        return sensor.isDirectChannelTypeSupported(1);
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
     * The parameters are taken as (amplitude, duration) but the platform wants (duration,
     * amplitude), so they are swapped here. Keep that swap if the signature changes.
     */
    public static VibrationEffect createOneShotVibration(int amplitude, long duration) {
        return VibrationEffect.createOneShot(duration, amplitude);
    }
}
