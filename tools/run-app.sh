#!/bin/bash
# Starts the platform server stand-in (stubs/server) on this machine, then runs the app in its host, Robolectric, from
# the manifest's launcher activity, walking it through the steps given (see src/test/java/com/brarevex/ee/AppRun.java).
# The app's host names are mapped to this machine through the JVM's hosts file, and the stand-in's certificate is
# trusted; the app's URLs stay as written. Screens are printed after each step; screenshots go to target/screens/.
# Usage: tools/run-app.sh "type:et_name=lisi;type:et_pwd=123456;tap:agree_cb;tap:tv_login"
set -euo pipefail
cd "$(dirname "$0")/.."
GSON=~/.m2/repository/com/google/code/gson/gson/2.8.6/gson-2.8.6.jar
[ -f "$GSON" ] || mvn -B -q dependency:get -Dartifact=com.google.code.gson:gson:2.8.6 >/dev/null
mkdir -p target/run
grep -v '^#' stubs/server/hosts.txt | while read -r h; do [ -n "$h" ] && echo "127.0.0.1 $h"; done > target/run/hosts
java -cp "$GSON" stubs/server/PlatformServer.java --port 80,10086 --https-port 443,8881 --data target/run/data \
  > target/run/server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null' EXIT
for i in $(seq 1 100); do (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null && break; sleep 0.3; done
mvn -B -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false -Dapp.steps="${1:-}" \
  -Dapp.run.args="-Djdk.net.hosts.file=$PWD/target/run/hosts -Djavax.net.ssl.trustStore=$PWD/target/platform-stub/platform-stub-trust.p12 -Djavax.net.ssl.trustStorePassword=changeit -Dee.chat.url=http://127.0.0.1:10086 -Dee.cim.host=127.0.0.1"
echo "server log: target/run/server.log"
