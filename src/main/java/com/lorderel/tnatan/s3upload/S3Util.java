package com.lorderel.tnatan.s3upload;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.lorderel.tnatan.BuildConfig;

/**
 * Builds the TransferUtility the upload service uses. The storage is the backend's S3 endpoint
 * (BASE_URL + "s3", path-style: PUT s3/<bucket>/<key>), which takes fixed app credentials.
 */
public class S3Util {

    public static final String BUCKET_NAME = "tnatan-videos";
    private static final String ACCESS_KEY = "tnatan-app";
    private static final String SECRET_KEY = "tnatan-app-secret";

    private static AmazonS3Client sS3Client;

    public TransferUtility getTransferUtility(Context context) {
        return TransferUtility.builder()
                .context(context.getApplicationContext())
                .s3Client(getS3Client())
                .defaultBucket(BUCKET_NAME)
                .build();
    }

    private static synchronized AmazonS3Client getS3Client() {
        if (sS3Client == null) {
            sS3Client = new AmazonS3Client(new BasicAWSCredentials(ACCESS_KEY, SECRET_KEY),
                    Region.getRegion(Regions.US_EAST_1));
            sS3Client.setEndpoint(BuildConfig.BASE_URL + "s3");
            sS3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
        return sS3Client;
    }
}
