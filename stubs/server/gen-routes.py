#!/usr/bin/env python3
"""Writes routes.json for PlatformServer.java from the app's Retrofit interface (http/DatasApi.java).

Each path gets an action from the method's name (add/update/delete/detail/count/list), a store named
after the path's module (its first segment) and the shape of the bean it returns, so the server can
answer in the types the bean parses. Entries in OVERRIDES win. Run from the repository root:
    python3 stubs/server/gen-routes.py > stubs/server/routes.json
"""
import json, os, re, sys

SRC = 'src/main/java'
API = SRC + '/com/brarevex/ee/http/DatasApi.java'

# Paths with their own action (login, tokens) or a store other than their module's.
OVERRIDES = {
    '/MobileLogin/logOnCheckAPP': {'action': 'enterprises', 'open': True},
    '/MobileLogin/login': {'action': 'login', 'open': True},
    '/MobileLogin/logout': {'action': 'logout'},
    '/MobileLogin/selectById': {'action': 'me'},
    '/cache/findByUserId': {'action': 'me'},
    '/sysMenu/findSysMenuNameList': {'action': 'menu'},
    '/qnyUpToken/getToken': {'action': 'token'},
    '/Adminuser/sendResetPasswordCode': {'action': 'ok', 'open': True},
    '/Adminuser/confirmCode': {'action': 'ok', 'open': True},
    '/tryUserController/sendCode': {'action': 'ok', 'open': True},
    '/tryUserController/addLoginUser': {'action': 'add', 'open': True},
    '/RiskManagement/getSubEnterprisesAll': {'action': 'orgs'},
    '/RiskManagement/gridsGetSubEnterprises': {'action': 'orgs'},
    '/RiskManagement/getSubEnterprise': {'action': 'orgs'},
    '/MobileLogin/getSubEnterList': {'action': 'orgs'},
    '/RiskPoint/FindOrgs': {'action': 'orgs'},
    '/MobileLogin/qryBjyhConfig': {'action': 'config'},
    '/enterpriseBook/findUserInfo': {'action': 'users'},
    '/RiskInspect/addHiddenDanger': {'store': 'HiddenDangerRectify'},
    '/riskTaskList/hiddenDetail': {'store': 'HiddenDangerRectify'},
    '/riskTaskList/acceptDetail': {'store': 'HiddenDangerRectify'},
    # the enterprise's current promise (newest), or blank values for a first one
    '/companyPromise/qryCompanyPromiseOne': {'action': 'list'},
    # the calling user's attributes (isSafetyOfficer …)
    '/busCommonConfig/qryUserAttr': {'action': 'me'},
    # SafeCommitBookListBean keeps its page in a private list with a getter
    '/companyPromise/qryCompanyPromiseList': {'object': {'k': 'o', 'f': {'list': {'k': 'l', 'i': 'o'}}}},
    # FindHandoverRecord keeps its page in a private list with a getter
    '/handover/findHandoverRecord': {'object': {'k': 'o', 'f': {'list': {'k': 'l', 'i': 'o'}, 'size': 'n'}}},
    # the user's on-site trainings, a paged list
    '/safetyTrain/findSiteTrainByUserId': {'action': 'list'},
    '/HiddenDangerRectify/rectificationMeasures': {'set': {'rectifyState': 2}},
    '/HiddenDangerRectify/acceptance': {'set': {'rectifyState': 3}},
    '/HiddenDangerRectify/unqualified': {'set': {'rectifyState': 4}},
}

# Paths the Qiniu SDK calls on its own: the zone query (upload hosts) and its upload log.
EXTRA = {
    '/v2/query': {'action': 'zone', 'open': True},
    '/log/3': {'action': 'ok', 'open': True},
}

STORE_W = r'add|insert|submit|sumbit|save|commit|create|upload|put|send|apply|report|sign|set|receive|reward'
UPDATE_W = r'update|modify|edit|deal|change|approve|audit|handle|return|refuse|recycle|resume|press|meddle|reset|finish'
DELETE_W = r'delete|del[A-Z]|remove|cancel'
COUNT_W = r'count|statistic|redpoint|taskpoint|menumark|num$'
DETAIL_W = r'detail|byid|info|one$|byuserid|bytaskid'
UPDATE_ANY = r'approve|accept|audit|rectif|qualified|measure'
READ_W = r'get|find|qry|query|select|search|load|check|is[A-Z]'
USERS_W = {'user', 'users', 'people', 'person', 'persons', 'persion', 'staff', 'employee', 'emp', 'member', 'members'}


def classify(word):
    """Action named by a method name or path segment, or None."""
    if re.match(DELETE_W, word):
        return 'delete'
    w = word.lower()
    if re.match(UPDATE_W, w):
        return 'update'
    if re.match(STORE_W, w):
        return 'add'
    if re.search(r'list|page', w):
        return 'list'
    if re.search(COUNT_W, w):
        return 'count'
    if re.search(DETAIL_W, w):
        return 'detail'
    if re.search(UPDATE_ANY, w) and not re.match(READ_W, word):
        return 'update'
    return None


def action_for(name, path):
    last = path.rstrip('/').split('/')[-1]
    if last == '*':
        last = path.rstrip('/').split('/')[-2]
    action = classify(last) or classify(name) or 'list'
    words = [x.lower() for x in re.findall(r'[A-Z]?[a-z]+|[A-Z]+(?![a-z])', last[0].upper() + last[1:])]
    picks = words[:1] in (['get'], ['find'], ['qry'], ['query'], ['select'], ['search'], ['choose'], ['grids'])
    named = [i for i, w in enumerate(words) if w in USERS_W and (i == len(words) - 1 or words[i + 1] == 'by')]
    if action == 'list' and ((picks and named) or words == ['choose', 'transfer']):
        return 'users'
    return action


class Beans:
    def __init__(self):
        self.files = {}
        for root, _, names in os.walk(SRC):
            for f in names:
                if f.endswith('.java'):
                    self.files.setdefault(f[:-5], []).append(os.path.join(root, f))
        self.cache = {}

    def body(self, text, cls):
        m = re.search(r'\bclass\s+%s\b[^{]*\{' % re.escape(cls), text)
        if not m:
            return None
        depth, i = 1, m.end()
        start = i
        while i < len(text) and depth:
            depth += {'{': 1, '}': -1}.get(text[i], 0)
            i += 1
        return text[start:i - 1]

    def fields(self, text, cls):
        """Top-level fields of class cls in text: name -> declared type."""
        b = self.body(text, cls)
        if b is None:
            return None
        b = re.sub(r'/\*.*?\*/', '', b, flags=re.S)
        b = re.sub(r'//[^\n]*', '', b)
        top, depth = [], 0
        for ch in b:
            if ch == '{':
                depth += 1
                continue
            if ch == '}':
                depth -= 1
                top.append(';')
                continue
            if depth == 0:
                top.append(ch)
        out = {}
        for stmt in ''.join(top).split(';'):
            stmt = ' '.join(stmt.split())
            if '(' in stmt or not stmt or ' class ' in ' ' + stmt or stmt.startswith('@'):
                continue
            stmt = re.sub(r'^(@\w+\s+)*', '', stmt)
            stmt = re.sub(r'\s*=.*$', '', stmt)
            if re.search(r'\bstatic\b', stmt):
                continue
            stmt = re.sub(r'\b(public|private|protected|final|transient|volatile)\b\s*', '', stmt)
            m = re.match(r'(.+?)\s+(\w+)$', stmt)
            if m:
                out[m.group(2)] = m.group(1).replace(' ', '')
        return out

    def source_of(self, cls, near):
        """File text declaring cls (top level or nested), preferring near's file."""
        if near and re.search(r'\bclass\s+%s\b' % re.escape(cls), near):
            return near
        for p in self.files.get(cls, []):
            return open(p, encoding='utf-8', errors='replace').read()
        return None

    def kind(self, t):
        t = t.split('.')[-1] if '<' not in t else t
        if re.match(r'(int|long|short|byte|Integer|Long|Short|float|double|Float|Double|BigDecimal|Number)$', t):
            return 'n'
        if t in ('boolean', 'Boolean'):
            return 'b'
        if t in ('String', 'char', 'Character'):
            return 's'
        if re.match(r'(List|ArrayList|Set|Collection)<', t) or t.endswith('[]'):
            return 'l'
        if t == 'Object':
            return 'a'
        return 'o'

    def item(self, t):
        m = re.match(r'\w+<(.+)>$', t)
        return m.group(1) if m else t[:-2] if t.endswith('[]') else None

    def shape(self, t, near, depth=0):
        """Shape of a declared type: a letter, or {'k':'l','i':item}, or {'k':'o','f':{...}}."""
        k = self.kind(t)
        if k == 'l':
            it = self.item(t)
            return {'k': 'l', 'i': self.shape(it, near, depth + 1) if it else 'a'}
        if k != 'o' or depth > 3:
            return k if k != 'o' else 'o'
        if re.match(r'(Map|HashMap|LinkedHashMap)\b', t):
            return 'o'
        cls = t.split('.')[-1]
        outer = t.split('.')[0] if '.' in t else None
        text = self.source_of(outer, near) if outer else self.source_of(cls, near)
        if text is None:
            return 'o'
        fs = self.fields(text, cls) or {}
        return {'k': 'o', 'f': {n: self.shape(ft, text, depth + 1) for n, ft in fs.items()}}

    def record(self, bean):
        text = self.source_of(bean, None)
        if text is None:
            return None
        fs = self.fields(text, bean) or {}
        if 'object' not in fs:
            return 'none'
        return self.shape(fs['object'], text)


def main():
    text = open(API, encoding='utf-8').read()
    text = re.sub(r'/\*.*?\*/', '', text, flags=re.S)
    beans = Beans()
    routes = {}
    pat = re.compile(r'@(GET|POST)\("([^"]*)"\)\s*(?:@\w+(?:\([^)]*\))?\s*)*(?:public\s+)?Single<([\w.]+)>\s+(\w+)\s*\(([^;]*)\)\s*;', re.S)
    for m in pat.finditer(text):
        verb, path, bean, name, params = m.groups()
        path = '/' + path.lstrip('/')
        path = re.sub(r'\{\w+\}', '*', path)
        module = path.strip('/').split('/')[0]
        r = {'action': action_for(name, path), 'store': module, 'method': name,
             'object': beans.record(bean.split('.')[-1])}
        if '@Body' in params:
            r['body'] = True
        r.update(OVERRIDES.get(path, {}))
        routes.setdefault(path, r)
    routes.update(EXTRA)
    lines = ['%s:%s' % (json.dumps(p), json.dumps(r, ensure_ascii=False, separators=(',', ':')))
             for p, r in sorted(routes.items())]
    sys.stdout.write('{"routes": {\n' + ',\n'.join(lines) + '\n}}\n')


if __name__ == '__main__':
    main()
