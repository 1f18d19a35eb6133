/*
 * Holds one application's identity as immutable values: identifier, version, display version,
 * installation UUID and development platform with its version. Equality and hashing are defined
 * over those six fields. The hash and the string form also keep a slot for an organization that is
 * always null. Instances are built once through the constructor and never change, so they can
 * serve as map keys.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ApplicationInfo extends ApplicationInfoBase {
  /**
   * Must not be null: equals and hashCode call methods on this field directly.
   */
  @NonNull public final String identifier;

  /**
   * Must not be null, for the same reason as identifier.
   */
  @NonNull public final String version;

  /**
   * May be null; equals counts two nulls as equal, and hashCode adds 0 for null.
   */
  @Nullable public final String displayVersion;

  @Nullable public final String installationUuid;

  @Nullable public final String developmentPlatform;

  @Nullable public final String developmentPlatformVersion;

  public ApplicationInfo(
      @NonNull final String identifier,
      @NonNull final String version,
      @Nullable final String displayVersion,
      @Nullable final String installationUuid,
      @Nullable final String developmentPlatform,
      @Nullable final String developmentPlatformVersion) {
    // Values are stored exactly as passed, with no checks or copying.
    this.identifier = identifier;
    this.version = version;
    this.displayVersion = displayVersion;

    this.installationUuid = installationUuid;
    this.developmentPlatform = developmentPlatform;
    this.developmentPlatformVersion = developmentPlatformVersion;
  }

  @Override
  public boolean equals(Object o) {
    // Returns at once when the same instance is compared with itself.
    if (o == this) return true;
    if (o instanceof ApplicationInfoBase) {
      ApplicationInfo that = (ApplicationInfo) o;
      // Compares the two required fields with equals, and each nullable field null-safely. For
      // example, two objects whose displayVersion is null on both sides still match on that field.
      return this.identifier.equals(that.identifier)
          && this.version.equals(that.version)
          && (this.displayVersion == null
              ? that.displayVersion == null
              : this.displayVersion.equals(that.displayVersion))
          && (this.installationUuid == null
              ? that.installationUuid == null
              : this.installationUuid.equals(that.installationUuid))
          && (this.developmentPlatform == null
              ? that.developmentPlatform == null
              : this.developmentPlatform.equals(that.developmentPlatform))
          && (this.developmentPlatformVersion == null
              ? that.developmentPlatformVersion == null
              : this.developmentPlatformVersion.equals(that.developmentPlatformVersion));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then XORs in each field hash, in a fixed order. Null fields
    // contribute 0. With one field, the result would be (1 * 1000003) ^ identifier.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= identifier.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= (displayVersion == null) ? 0 : displayVersion.hashCode();
    h *= 1000003;
    // XOR with 0 leaves h unchanged, but the multiply before it still shifts the later fields.
    // This keeps a fixed position for organization in the mixing sequence.
    h ^= 0; // The organization is always null.
    h *= 1000003;
    h ^= (installationUuid == null) ? 0 : installationUuid.hashCode();
    h *= 1000003;
    h ^= (developmentPlatform == null) ? 0 : developmentPlatform.hashCode();
    h *= 1000003;
    h ^= (developmentPlatformVersion == null) ? 0 : developmentPlatformVersion.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order. Organization is always printed as "null".
    return "Application{"
        + "identifier="
        + identifier
        + ", "
        + "version="
        + version
        + ", "
        + "displayVersion="
        + displayVersion
        + ", "
        + "organization="
        + null
        + ", "
        + "installationUuid="
        + installationUuid
        + ", "
        + "developmentPlatform="
        + developmentPlatform
        + ", "
        + "developmentPlatformVersion="
        + developmentPlatformVersion
        + "}";
  }
}
