#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied
# to target/aar, puts their classes on the class path, makes R.java for the app and every AAR with
# Debian's aapt, writes the resource apk that Robolectric reads, and makes the site stand-in's
# certificate store.
set -euo pipefail
cd "$(dirname "$0")"
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=() packages=()
for aar in "$target"/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  # androidx.test comes with Robolectric: its classes belong to the tests alone.
  case "${aar##*/}" in androidx.test*) classes="$target/test-classes" ;; *) classes="$target/classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  # com.flurry.android.ads.sdk keeps the R.java that the app's sources hold.
  case "$package" in "" | com.flurry.android.ads.sdk) ;; *) packages+=("$package") ;; esac
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# The site stand-in's self-signed certificate, for every site name in stubs/hosts.
if [ ! -f "$target/site.jks" ]; then
  names=$(awk '!/^#/ { for (i = 2; i <= NF; i++) printf "%sdns:%s", (n++ ? "," : ""), $i }' stubs/hosts)
  keytool -genkeypair -alias site -keyalg RSA -keysize 2048 -validity 3650 -dname CN=site.standin \
    -ext "SAN=$names" -keystore "$target/site.jks" -storepass standin -keypass standin -noprompt 2>/dev/null
fi
