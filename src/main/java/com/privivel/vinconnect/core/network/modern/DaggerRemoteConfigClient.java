/*
 * Builds RemoteConfigClient instances whose one binding, remoteConfigRepo(), constructs a new
 * RemoteConfigRepository on each call. create() and builder().build() give equivalent clients,
 * since the Builder takes no settings.
 */
package com.privivel.vinconnect.core.network.modern;

@SuppressWarnings("all")
public final class DaggerRemoteConfigClient {
  private DaggerRemoteConfigClient() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static RemoteConfigClient create() {
    return new Builder().build();
  }

  private static final class RemoteConfigClientImpl implements RemoteConfigClient {
    private final RemoteConfigClientImpl remoteConfigClientImpl = this;

    @Override
    public RemoteConfigRepository remoteConfigRepo() {
      return new RemoteConfigRepository();
    }
  }

  public static final class Builder {
    private Builder() {
    }

    public RemoteConfigClient build() {
      return new RemoteConfigClientImpl();
    }
  }
}
