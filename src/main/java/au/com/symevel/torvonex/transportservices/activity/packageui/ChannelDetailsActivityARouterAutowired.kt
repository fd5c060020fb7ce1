package au.com.symevel.torvonex.transportservices.activity.packageui
