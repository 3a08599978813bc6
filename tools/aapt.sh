#!/bin/bash
# Link app + AAR resources with Debian's aapt (v1).
# usage: aapt.sh <build dir>   (expects target/aar-files/*.aar and target/framework-34/)
set -euo pipefail
T=$1
# -I framework: API 34 resources.arsc + manifest (unpacked from android-all 14 by Maven), repacked
# as a small stored zip. (/usr/share/android-framework-res/framework-res.apk is API 29: no lStar etc.)
FW=$T/framework-34.apk
[ -f "$FW" ] || (cd "$T/framework-34" && jar cfM0 "$FW" resources.arsc AndroidManifest.xml)
APP=$(cd "$(dirname "$0")/.." && pwd)
GEN=$T/generated-sources/r
APP_PKG=com.privivel.vinconnect
# the project's own module R classes (the first commit names them; their ids live in the app's table)
OWN_PKGS="com.privivel.crm_workflows com.privivel.custom_views com.pellavan.ffcapturesdk com.pellavan.ffvideopickersdk
  com.oblato.vinwrapper com.oblato.core.galleryview com.oblato.core.horizontalcalendar com.privivel.vinconnect.remote_config"
mkdir -p "$GEN" "$T/generated-test-resources/com/android/tools"
# explode AARs (maven-dependency-plugin cannot unpack the "aar" type)
for f in "$T"/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  [ -d "$d/res" ] || continue
  # aapt v1 vs aapt2-era AAR resources:
  #  - <id name=x/> top-level values tag          -> <item type="id" name=x/>
  #  - <dimen name=x>30%</dimen> (fraction in <dimen>) -> <item type="dimen">
  #  - <attr name="android:foo" format=...> in a styleable re-declares a framework attr -> drop format
  #  - <macro> (material >= 1.7) is aapt2-only     -> inline @macro/x references, delete the macros
  find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<dimen\s+name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;' {} +
  #  - forward "@id/x" before the "@+id/x" that declares it (material layouts) -> "@+id/x"
  find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  if grep -rqs '<macro ' "$d/res"; then
    perl -0 -e 'my %m; for my $f (@ARGV) { local $/; open my $h, "<", $f or die; my $s = <$h>; $m{$1} = $2 while $s =~ m{<macro name="([^"]+)">([^<]*)</macro>}g }
      for my $f (@ARGV) { local $/; open my $h, "<", $f or die; my $s = <$h>; close $h; my $o = $s;
        $s =~ s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
        for (1..5) { $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1"}ge }
        if ($s ne $o) { open $h, ">", $f or die; print $h $s } }' $(find "$d/res" -name '*.xml')
  fi
done
res=(-S "$APP/src/main/res"); pkgs=()
# res/navigation is aapt2-only ("invalid resource directory name"): navigation graphs live in
# src/main/res-navigation/, are linked as xml resources and get R.navigation aliases below
# (NavInflater only reads the compiled XML).
NAV=$T/nav-res; rm -rf "$NAV"
if ls "$APP"/src/main/res-navigation/*.xml >/dev/null 2>&1; then
  mkdir -p "$NAV/xml"; cp "$APP"/src/main/res-navigation/*.xml "$NAV/xml/"; res+=(-S "$NAV")
fi
for d in "$T"/aars/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f "$T/app-resources.apk"
assets=(); [ -d "$APP/src/main/assets" ] && assets=(-A "$APP/src/main/assets")
aapt package -f --auto-add-overlay --no-crunch --no-version-vectors \
  -M "$APP/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$FW" -m -J "$GEN" -F "$T/app-resources.apk"
# aapt v1 --extra-packages would write a full copy of R per library (~70 x 2.7 MB here).
# Instead: make the app R's nested classes non-final, and give each library package
# an R whose nested classes extend them (JVM field resolution walks superclasses).
APPR=$GEN/$(echo "$APP_PKG" | tr . /)/R.java
sed -i 's/public static final class /public static class /' "$APPR"
if [ -d "$NAV/xml" ]; then
  { sed '$d' "$APPR"; echo "    public static class navigation {"
    for f in "$NAV"/xml/*.xml; do n=$(basename "$f" .xml); echo "        public static final int $n = xml.$n;"; done
    echo "    }"; echo "}"; } > "$APPR.nav" && mv "$APPR.nav" "$APPR"
fi
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$APPR")
for p in $(printf '%s\n' "${pkgs[@]}" $OWN_PKGS | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$APP/src/main/AndroidManifest.xml
android_resource_apk=$T/app-resources.apk
android_custom_package=$APP_PKG
P
