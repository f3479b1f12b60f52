#!/bin/bash
# Runs the app in its host, Robolectric, from the manifest's launcher activity, against the platform server stand-in
# (stubs/server) that it starts on this machine, walking it through the steps given (src/test/java/com/brarevex/ee/AppRun.java).
# The app's host names are mapped to this machine through the JVM's hosts file and the stand-in's certificate is trusted
# (see surefire's argLine in pom.xml); the app's URLs stay as written. The stand-in keeps its data in target/run/data,
# so a later run sees what an earlier one posted. A location fix (step locate:) carries the address location.address
# (a made-up one in 济南). Screens are printed after each step; screenshots go to target/screens/.
# surefire's argLine opens java.io to Robolectric, whose BitmapFactory.decodeFile needs it on Java 17 (a picked photo).
# Usage: tools/run-app.sh "tap:agree_tv;type:et_name=lisi;type:et_pwd=123456;tap:agree_cb;tap:tv_login"
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/run/data
exec mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false -Dapp.steps="${1:-}" \
  -Dapp.run.args="-Dplatform.data=$PWD/target/run/data -Dlocation.address=山东省,济南市,历下区,示例路,18号,示例化工有限公司附近"
