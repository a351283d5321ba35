#!/usr/bin/env python3
"""Stand-in for the app's API server (rest-api/v130) and its file host (uploads/).

Python 3 standard library only. Every answer is computed from a data file (data.json beside this
script, or --data FILE) and from the state the calls change: ratings and watch/ad counts live in
memory for the life of the process. Media URLs in the data are written as '{base}uploads/...' and
'{base}' becomes this server's own base URL (taken from the request's Host header).

    python3 stubs/server/server.py [--port 8585] [--data stubs/server/data.json]

The port may also come from the PORT environment variable. Only the endpoints the app calls exist.
"""
import argparse
import json
import os
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
UPLOADS = os.path.join(HERE, 'uploads')
PREFIX = '/rest-api/v130/'
MIME = {'.mp4': 'video/mp4', '.m3u8': 'application/vnd.apple.mpegurl', '.png': 'image/png',
        '.html': 'text/html; charset=utf-8', '.srt': 'application/x-subrip', '.vtt': 'text/vtt; charset=utf-8'}


class Api:
    """The endpoints. Each takes the request parameters and returns (HTTP code, JSON value)."""

    def __init__(self, data):
        self.d = data
        self.lock = threading.Lock()
        self.users = {u['user_id']: u for u in data['users']}
        self.titles = {t['videos_id']: t for t in data['titles']}
        self.cats = {c['live_tv_category_id']: c for c in data['tv_categories']}
        self.ratings = {(r['user_id'], r['videos_id']): r['rate'] for r in data.get('ratings', [])}
        self.watch = {'watch_count': {}, 'watch_count_admin': {}}
        self.ads = {}
        self.routes = {'test': ('GET', self.test), 'config': ('GET', self.config),
                       'login_tv': ('POST', self.login),
                       'check_user_subscription_status': ('POST', self.active_status),
                       'ads_watch_count': ('POST', self.ads_watch_count),
                       'home_content': ('GET', self.home), 'all_tv_category': ('GET', self.tv_categories),
                       'tv_channel_by_category': ('GET', self.channels), 'all_genre': ('GET', self.genres),
                       'all_country': ('GET', self.countries), 'single_details': ('GET', self.details),
                       'watch_count': ('GET', lambda p: self.count('watch_count', p)),
                       'watch_count_admin': ('GET', lambda p: self.count('watch_count_admin', p)),
                       'verify_video_rating': ('POST', self.verify_rating),
                       'add_video_rating': ('POST', self.add_rating),
                       'remove_video_rating': ('POST', self.remove_rating)}

    @staticmethod
    def error(code, message):
        return code, {'status': 'error', 'message': message}

    @staticmethod
    def card(item):
        """A genre or country as the app's card models read it."""
        out = {'name': item['name'], 'image_url': item.get('image_url', ''), 'imdb_rating': '',
               'release': '', 'is_persian': 'false'}
        out.update({k: item[k] for k in ('imdb_rating', 'release', 'is_persian') if k in item})
        return out

    def page(self, items, p, size):
        try:
            n = int(p.get('page', '1'))
        except ValueError:
            return None
        return items[(n - 1) * size:n * size] if n >= 1 else None

    def test(self, p):
        return 200, {'status': 'success'}

    def config(self, p):
        return 200, self.d['config']

    def login(self, p):
        email = p.get('email', '').strip().lower()
        for u in self.d['users']:
            if u['email'].lower() == email and u['password'] == p.get('password'):
                return 200, {'status': 'success', 'user_id': u['user_id'], 'name': u['name'], 'email': u['email']}
        return 200, {'status': 'error', 'message': 'ایمیل یا رمز عبور اشتباه است.'}

    def active_status(self, p):
        u = self.users.get(p.get('user_id'))
        expire = u['expire_time'] if u else '0000000000'
        return 200, {'status': 'active' if u and int(expire) > time.time() else 'inactive',
                     'expire_time': expire, 'user_valid_id': '1' if u else '0'}

    def ads_watch_count(self, p):
        ads_id = p.get('ads_id')
        if not ads_id:
            return self.error(400, 'ads_id is required')
        with self.lock:
            self.ads[ads_id] = self.ads.get(ads_id, 0) + 1
        return 200, {'status': 'success'}

    def home(self, p):
        def card(t):
            return {'id': t['videos_id'], 'title': t['title'], 'type': t['type'],
                    'thumbnail_url': t['thumbnail_url'], 'poster_url': t['poster_url']}
        return 200, [{'title': h['title'], 'content': [card(self.titles[i]) for i in h['content']]}
                     for h in self.d['home']]

    def tv_categories(self, p):
        return 200, [{'live_tv_category_id': c['live_tv_category_id'], 'title': c['title']}
                     for c in self.d['tv_categories']]

    def channels(self, p):
        cat = self.cats.get(p.get('id'))
        if cat is None:
            return self.error(404, 'unknown category')
        items = self.page(cat['channels'], p, self.d['page_size']['channels'])
        return (200, items) if items is not None else self.error(400, 'bad page')

    def genres(self, p):
        items = self.page(self.d['genres'], p, self.d['page_size']['genres'])
        return (200, [self.card(g) for g in items]) if items is not None else self.error(400, 'bad page')

    def countries(self, p):
        return 200, [self.card(c) for c in self.d['countries']]

    def details(self, p):
        t = self.titles.get(p.get('id'))
        if t is None or p.get('type', t['type']) != t['type']:
            return self.error(404, 'unknown title')
        user = self.users.get(p.get('user_id'))
        out = {k: t.get(k, '') for k in ('videos_id', 'title', 'type', 'description', 'release', 'imdb_rating',
                                          'is_paid', 'tmn_price', 'thumbnail_url', 'poster_url')}
        out['user_bought'] = 'true' if user and t['videos_id'] in user.get('bought', []) else 'false'
        out['director'] = [{'name': n} for n in t.get('director', [])]
        out['cast_and_crew'] = t.get('cast', [])
        out['genre'] = [self.card(g) for g in self.d['genres'] if g['id'] in t.get('genre', [])]
        out['videos'] = [dict(v, subtitle=t.get('subtitle', [])) for v in t.get('videos', [])]
        out['season'] = [{'seasons_name': s['seasons_name'],
                          'episodes': [dict(e, season_name=s['seasons_name'], subtitle=e.get('subtitle', []))
                                       for e in s['episodes']]} for s in t.get('season', [])]
        out['related_movie'] = [{k: r[k] for k in ('videos_id', 'title', 'type', 'thumbnail_url', 'imdb_rating',
                                                   'release', 'is_persian')}
                                for r in (self.titles[i] for i in t.get('related', []))]
        return 200, out

    def count(self, kind, p):
        vid = p.get('id')
        if vid not in self.titles:
            return self.error(404, 'unknown title')
        with self.lock:
            n = self.watch[kind][vid] = self.watch[kind].get(vid, 0) + 1
        return 200, {'status': 'success', 'watch_count': n}

    def verify_rating(self, p):
        vid = p.get('videos_id')
        if vid not in self.titles:
            return self.error(404, 'unknown title')
        with self.lock:
            rates = [r for (u, v), r in self.ratings.items() if v == vid]
            mine = self.ratings.get((p.get('user_id'), vid), '2')
        likes = rates.count('1')
        return 200, {'status': mine, 'user_likes_count': str(likes),
                     'user_dislikes_count': str(len(rates) - likes), 'user_rates_count': str(len(rates))}

    def add_rating(self, p):
        uid, vid, rate = p.get('user_id'), p.get('videos_id'), p.get('rate')
        if uid not in self.users or vid not in self.titles or rate not in ('0', '1'):
            return self.error(200, 'ثبت امتیاز ممکن نیست.')
        with self.lock:
            self.ratings[(uid, vid)] = rate
        return 200, {'status': 'success', 'message': 'امتیاز شما ثبت شد.'}

    def remove_rating(self, p):
        with self.lock:
            if self.ratings.pop((p.get('user_id'), p.get('videos_id')), None) is None:
                return self.error(200, 'امتیازی برای حذف وجود ندارد.')
        return 200, {'status': 'success', 'message': 'امتیاز شما حذف شد.'}


class Handler(BaseHTTPRequestHandler):
    api = None

    def send(self, code, body, ctype, extra=(), head=False):
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        for k, v in extra:
            self.send_header(k, v)
        self.end_headers()
        if not head:
            self.wfile.write(body)

    def handle_any(self, method):
        url = urlsplit(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query).items()}
        if method == 'POST':
            raw = self.rfile.read(int(self.headers.get('Content-Length') or 0)).decode('utf-8')
            params.update({k: v[0] for k, v in parse_qs(raw).items()})
        if url.path.startswith(PREFIX):
            return self.handle_api(method, url.path[len(PREFIX):], params)
        if method in ('GET', 'HEAD') and url.path.startswith('/uploads/'):
            return self.handle_file(os.path.basename(url.path), head=method == 'HEAD')
        self.send(404, b'not found\n', 'text/plain', head=method == 'HEAD')

    def handle_api(self, method, name, params):
        route = self.api.routes.get(name)
        key = self.headers.get('API-KEY') or params.get('API-KEY')
        if route is None:
            code, value = Api.error(404, 'unknown endpoint')
        elif key != self.api.d['api_key']:
            code, value = Api.error(403, 'invalid API key')
        elif method != route[0]:
            code, value = Api.error(405, 'use ' + route[0])
        else:
            code, value = route[1](params)
        base = 'http://%s/' % (self.headers.get('Host') or '%s:%d' % self.server.server_address[:2])
        body = json.dumps(value, ensure_ascii=False).replace('{base}', base).encode('utf-8')
        self.send(code, body, 'application/json; charset=utf-8')

    def handle_file(self, name, head):
        path = os.path.join(UPLOADS, name)
        if not name or not os.path.isfile(path):
            return self.send(404, b'not found\n', 'text/plain', head=head)
        with open(path, 'rb') as f:
            body = f.read()
        extra = []
        if name in self.api.d.get('durations', {}):
            extra.append(('X-Content-Duration', str(self.api.d['durations'][name])))
        self.send(200, body, MIME.get(os.path.splitext(name)[1], 'application/octet-stream'), extra, head)

    def do_GET(self):
        self.handle_any('GET')

    def do_HEAD(self):
        self.handle_any('HEAD')

    def do_POST(self):
        self.handle_any('POST')


def main():
    ap = argparse.ArgumentParser(description='Stand-in for the Irananime API server.')
    ap.add_argument('--port', type=int, default=int(os.environ.get('PORT', 8585)))
    ap.add_argument('--data', default=os.path.join(HERE, 'data.json'))
    args = ap.parse_args()
    with open(args.data, encoding='utf-8') as f:
        Handler.api = Api(json.load(f))
    server = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print('serving on http://127.0.0.1:%d/ with %s' % (args.port, args.data), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
