"""Writes src/main/AndroidManifest.xml: the application and every component class in the tree."""
import glob
import os
import re

import scan

PKG = 'com.dornerio.tbapp'
LAUNCHER = 'com.dornerio.tbapp.android.SplashActivity'
# the app's link entry: a tapped push (NotificationReceiver: a VIEW intent with no component) and any site link
# on DeepLinkParser's web host (isWebLink), over https, open it
LINK_ENTRY = 'com.dornerio.tbapp.android.applink.ApplinkActivity'
# Started by the code, written by the start issue.
EXTRA_ACTIVITIES = ['com.dornerio.tbapp.android.DashboardActivity',
                    'com.dornerio.tbapp.onboarding.versionC.OnboardingActivity',
                    # the wallet SDK's stand-in screen in stubs/, which RalbelixPaymentManager starts
                    'com.amazon.ralbelix.sdk.RALBELIXActivity']
BASES = {
    'activity': {'Activity', 'AppCompatActivity', 'FragmentActivity', 'ComponentActivity', 'BaseActivity'},
    'service': {'Service', 'IntentService', 'FirebaseMessagingService', 'JobIntentService', 'DownloadService',
                'LifecycleService'},
    'receiver': {'BroadcastReceiver', 'PushMessageReceiver', 'CampaignTrackingReceiver', 'InstallReferrerReceiver'},
}
PERMISSIONS = ['INTERNET', 'ACCESS_NETWORK_STATE', 'WAKE_LOCK', 'VIBRATE', 'POST_NOTIFICATIONS', 'FOREGROUND_SERVICE',
               'FOREGROUND_SERVICE_DATA_SYNC', 'FOREGROUND_SERVICE_MEDIA_PLAYBACK', 'READ_EXTERNAL_STORAGE',
               'WRITE_EXTERNAL_STORAGE', 'READ_PHONE_STATE']


def supertype_of(text, pos):
    """The first supertype written after a class name that ends at pos."""
    head = text[pos:pos + 3000]
    if re.match(r'\s*(?:<[^{]*?>)?\s*(?:extends|implements)\b', head) or re.match(r'\s*<', head) and 'extends' in \
            head.split('{')[0]:
        m = re.search(r'\bextends\s+([\w.]+)', head.split('{')[0])
        return m.group(1) if m else None
    i, depth = 0, 0
    m = re.match(r'\s*(?:<[^(){}]*?>)?\s*(?:(?:private|internal|public|protected)\s+)?(?:@\w+\s+)*(?:constructor)?\s*',
                 head)
    i = m.end()
    if i < len(head) and head[i] == '(':
        for j in range(i, len(head)):
            depth += {'(': 1, ')': -1}.get(head[j], 0)
            if depth == 0:
                i = j + 1
                break
    m = re.match(r'\s*:\s*([\w.]+)\s*(?:[(<{,]|$)', head[i:], re.M)
    return m.group(1) if m else None


def components(files, classes):
    """{kind: [fqn]} of the concrete classes whose supertypes reach a component base."""
    supers = {}
    abstract = set()
    for path, text in files.items():
        pkg = scan.package_of(text)
        base = os.path.basename(path).split('.')[0]
        for m in re.finditer(r'^[ \t]*((?:(?:public|private|internal|open|abstract|final|data|inner)\s+)*)'
                             r'class\s+(\w+)', text, re.M):
            if m.group(2) != base:
                continue
            sup = supertype_of(text, m.end())
            if not sup:
                continue
            fqn = pkg + '.' + base
            supers[fqn] = classes.resolve(sup, text)
            if 'abstract' in (m.group(1) or ''):
                abstract.add(fqn)
    out = {k: [] for k in BASES}
    for fqn in supers:
        if fqn in abstract:
            continue
        cur, seen = fqn, 0
        while cur in supers and seen < 12:
            cur, seen = supers[cur], seen + 1
            simple = cur.rsplit('.', 1)[-1]
            kind = next((k for k, b in BASES.items() if simple in b), None)
            if kind and (cur not in supers or simple == 'BaseActivity'):
                out[kind].append(fqn)
                break
    return out


SERVICE_ATTRS = {'TokenRefreshService': ' android:permission="android.permission.BIND_JOB_SERVICE"',
                 'MediaPlayerService': ' android:foregroundServiceType="mediaPlayback"',
                 'VideoDownloadService': ' android:foregroundServiceType="dataSync"'}


def supers_of(fqn, files, classes):
    chain, cur = [], fqn
    while cur and len(chain) < 8:
        cur = classes.supertype(cur)
        chain.append(cur or '')
    return ' '.join(chain)


def write(files, classes, theme):
    comps = components(files, classes)
    acts = sorted(set(comps['activity']) | set(EXTRA_ACTIVITIES))
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="%s" android:versionCode="1" android:versionName="0.1">' % PKG,
             '  <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34"/>']
    lines += ['  <uses-permission android:name="android.permission.%s"/>' % p for p in PERMISSIONS]
    lines += ['  <application android:name="%s.TBApplication" android:label="@string/app_name" '
              'android:icon="@mipmap/ic_launcher" android:theme="@style/%s" android:allowBackup="false">'
              % (PKG, theme)]
    # what a manifest merge would bring from the Firebase libraries: the component registrars that
    # FirebaseApp discovers through the manifest
    regs = set()
    for m in glob.glob(os.path.join(scan.ROOT, 'target', 'aars', '*', 'AndroidManifest.xml')):
        regs |= set(re.findall(r'android:name="(com\.google\.firebase\.components:[\w.]+)"\s*android:value='
                               r'"com\.google\.firebase\.components\.ComponentRegistrar"', open(m).read()))
    if regs:
        lines += ['    <service android:name="com.google.firebase.components.ComponentDiscoveryService" '
                  'android:exported="false">']
        lines += ['      <meta-data android:name="%s" android:value="com.google.firebase.components.ComponentRegistrar"/>'
                  % r for r in sorted(regs)]
        lines += ['    </service>']
    # the libraries' content providers (what a manifest merge brings in): they set their library up before
    # the application starts. WorkManager's initializer is left out: TBApplication configures WorkManager
    # itself (Configuration.Provider), which needs the default initializer removed.
    providers = {}
    for m in sorted(glob.glob(os.path.join(scan.ROOT, 'target', 'aars', '*', 'AndroidManifest.xml'))):
        for p in re.findall(r'<provider\b.*?(?:/>|</provider>)', open(m).read(), re.S):
            name = re.search(r'android:name="([\w.]+)"', p).group(1)
            auth = re.search(r'android:authorities="([^"]+)"', p).group(1).replace('${applicationId}', PKG)
            order = re.search(r'android:initOrder="(\d+)"', p)
            grant = ' android:grantUriPermissions="true"' if 'grantUriPermissions="true"' in p else ''
            entry = providers.setdefault(name, [auth, grant, order.group(1) if order else None, []])
            for md in re.findall(r'<meta-data\s+android:name="([\w.]+)"\s+android:(value|resource)="([\w.@/]+)"', p):
                if md not in entry[3] and md[0] != 'androidx.work.WorkManagerInitializer':
                    entry[3].append(md)
    for name, (auth, grant, order, mds) in sorted(providers.items()):
        head = '    <provider android:name="%s" android:authorities="%s"%s android:exported="false"%s' % (
            name, auth, grant, ' android:initOrder="%s"' % order if order else '')
        if not mds:
            lines.append(head + '/>')
            continue
        lines.append(head + '>')
        lines += ['      <meta-data android:name="%s" android:%s="%s"/>' % md for md in mds]
        lines.append('    </provider>')
    # the version tag that Play services' basement library declares in its own manifest (ProviderInstaller reads it)
    lines += ['    <meta-data android:name="com.google.android.gms.version" android:value="@integer/google_play_services_version"/>']
    lines += ['    <meta-data android:name="com.facebook.sdk.ApplicationId" android:value="@string/facebook_app_id"/>',
              '    <meta-data android:name="com.facebook.sdk.ClientToken" android:value="@string/facebook_client_token"/>']
    for a in acts:
        if a == LAUNCHER:
            lines.append('    <activity android:name="%s" android:exported="true"><intent-filter>'
                         '<action android:name="android.intent.action.MAIN"/>'
                         '<category android:name="android.intent.category.LAUNCHER"/></intent-filter></activity>' % a)
        elif a == LINK_ENTRY:
            lines.append('    <activity android:name="%s" android:exported="true"><intent-filter>'
                         '<action android:name="android.intent.action.VIEW"/>'
                         '<category android:name="android.intent.category.DEFAULT"/>'
                         '<category android:name="android.intent.category.BROWSABLE"/>'
                         '<data android:scheme="https" android:host="learnhub.example"/>'
                         '<data android:scheme="https" android:host="www.learnhub.example"/></intent-filter></activity>' % a)
        else:
            lines.append('    <activity android:name="%s" android:exported="false"/>' % a)
    for s in sorted(set(comps['service'])):
        extra = SERVICE_ATTRS.get(s.rsplit('.', 1)[-1], '')
        if 'Messaging' in (supers_of(s, files, classes) or ''):
            lines.append('    <service android:name="%s" android:exported="false"><intent-filter>'
                         '<action android:name="com.google.firebase.MESSAGING_EVENT"/></intent-filter></service>' % s)
        else:
            lines.append('    <service android:name="%s" android:exported="false"%s/>' % (s, extra))
    for r in sorted(set(comps['receiver'])):
        lines.append('    <receiver android:name="%s" android:exported="false"/>' % r)
    lines += ['    <provider android:name="androidx.core.content.FileProvider" '
              'android:authorities="%s.provider" android:exported="false" android:grantUriPermissions="true">'
              '<meta-data android:name="android.support.FILE_PROVIDER_PATHS" '
              'android:resource="@xml/file_provider_paths"/></provider>' % PKG,
              '  </application>', '</manifest>', '']
    with open(os.path.join(scan.ROOT, 'src', 'main', 'AndroidManifest.xml'), 'w') as f:
        f.write('\n'.join(lines))
    return comps
