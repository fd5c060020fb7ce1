package au.com.symevel.torvonex.contronller.network.responsebody;

public class PhoneBean {
}
