/*
 * Stand-in for the app's web page (BuildConfig.SERVER_URL), run by the Cordova stand-in.
 *
 * Figures of a plant: chart points, totals, dashboard and generation summaries, all computed
 * from the plant's generation model in data.json for the date asked for. Energies are whole
 * multiples of 10 Wh, so every kWh figure has exactly two decimals and every total is the exact
 * sum of the points it summarises. The day-to-day variation comes from an integer hash of the
 * plant's seed and the day (no Math.sin and the like), so the same numbers can be worked out
 * anywhere.
 */
var Figures = (function () {
    var DAY_MS = 86400000;
    var MONTHS = ["Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"];
    // [lowest day factor, icon, label]: a sunnier day has a higher factor
    var WEATHER = [[0.8, "01d", "Clear sky"], [0.6, "02d", "Few clouds"], [0.45, "03d", "Scattered clouds"],
        [0.3, "04d", "Broken clouds"], [0.15, "10d", "Rain"], [0, "11d", "Thunderstorm"]];
    var DEGREE = "\u00b0C";

    var model;
    // plant id -> its first day, hour weights and the figures of finished days and months
    var plans = {};

    function init(generationModel) {
        model = generationModel;
        plans = {};
    }

    // Days are counted from 1970-01-01 with UTC arithmetic, so clock shifts never skip a day.
    function dayNumber(y, m, d) {
        return Math.round(Date.UTC(y, m - 1, d) / DAY_MS);
    }

    function ymd(day) {
        var t = new Date(day * DAY_MS);
        return {y: t.getUTCFullYear(), m: t.getUTCMonth() + 1, d: t.getUTCDate()};
    }

    function pad2(n) {
        return n < 10 ? "0" + n : "" + n;
    }

    // yyyyMMdd
    function format(day) {
        var a = ymd(day);
        return a.y + pad2(a.m) + pad2(a.d);
    }

    function parse(yyyyMMdd) {
        return dayNumber(+yyyyMMdd.substr(0, 4), +yyyyMMdd.substr(4, 2), +yyyyMMdd.substr(6, 2));
    }

    function longDate(day) {
        var a = ymd(day);
        return pad2(a.d) + " " + MONTHS[a.m - 1] + " " + a.y;
    }

    function daysInMonth(y, m) {
        return new Date(Date.UTC(y, m, 0)).getUTCDate();
    }

    // Today on the device clock, the same day LocalDate.now() gives the native side.
    function now() {
        var t = new Date();
        return {
            day: dayNumber(t.getFullYear(), t.getMonth() + 1, t.getDate()),
            hour: t.getHours(),
            minute: t.getMinutes()
        };
    }

    // hundredths -> "12.34"
    function fmt2(hundredths) {
        return Math.floor(hundredths / 100) + "." + pad2(hundredths % 100);
    }

    function kwh(wh) {
        return fmt2(Math.round(wh / 10));
    }

    function weatherOf(factor) {
        for (var i = 0; i < WEATHER.length - 1 && factor < WEATHER[i][0]; i++) {
        }
        return {icon: WEATHER[i][1], label: WEATHER[i][2]};
    }

    // Shares of the 24 hours (summing to 1) and the hour with the largest share.
    function shares(raw) {
        var total = 0, top = 0, out = [];
        for (var h = 0; h < 24; h++) {
            total += raw[h];
            top = raw[h] > raw[top] ? h : top;
        }
        for (h = 0; h < 24; h++) {
            out.push(raw[h] / total);
        }
        out.top = top;
        return out;
    }

    function plan(p) {
        var k = plans[p.id];
        if (!k) {
            // sunshine: a parabola over the daylight hours
            var sun = [], rise = p.daylight[0], set = p.daylight[1];
            for (var h = 0; h < 24; h++) {
                var x = (h + 0.5 - rise) / (set - rise);
                sun.push(h < rise || h >= set ? 0 : x * (1 - x));
            }
            k = plans[p.id] = {first: parse(p.firstDay), sun: shares(sun), use: shares(model.consumptionProfile),
                days: {}, months: {}};
        }
        return k;
    }

    // A day total in 24 hourly parts, each a multiple of 10 Wh; the rounding rest goes to the top hour.
    function spread(total, share) {
        var out = [], rest = total;
        for (var h = 0; h < 24; h++) {
            out.push(10 * Math.round(total * share[h] / 10));
            rest -= out[h];
        }
        out[share.top] += rest;
        return out;
    }

    /**
     * Totals of a whole day (month m): generation, consumption, guarantee in Wh, top temperature
     * and the day's sun factor. The plant's seed and the day are mixed by three xorshift rounds
     * (32-bit), then Park-Miller steps give the sun factor, the consumption factor and the
     * temperature drop, all in [0, 1).
     */
    function dayTotals(p, dayNo, m) {
        var monthFactor = model.monthFactor[m - 1];
        var x = (p.seed * 1000003 + dayNo * 7919) | 0;
        for (var i = 0; i < 3; i++) {
            x ^= x << 13;
            x ^= x >>> 17;
            x ^= x << 5;
        }
        x = (x >>> 0) % 2147483646 + 1;
        x = x * 16807 % 2147483647;
        x = x * 16807 % 2147483647;
        var sun = (x - 1) / 2147483646;
        x = x * 16807 % 2147483647;
        var use = (x - 1) / 2147483646;
        x = x * 16807 % 2147483647;
        return {
            genWh: 10 * Math.round(p.size * p.sunHours * monthFactor * (0.55 + 0.5 * sun) * 100),
            guarWh: 10 * Math.round(p.size * p.sunHours * monthFactor * model.guaranteeRatio * 100),
            consWh: 10 * Math.round(p.consumption * (0.85 + 0.3 * use) * 100),
            tMax: model.maxTemp[m - 1] - Math.floor((x - 1) / 2147483646 * 5),
            sun: sun
        };
    }

    /**
     * The hours 0..lastHour of one day: generation, consumption and guarantee in Wh, temperature
     * in whole degrees, their sums, the highest temperature and the day's sun factor.
     */
    function day(p, dayNo, lastHour) {
        var k = plan(p), whole = dayTotals(p, dayNo, ymd(dayNo).m), top = whole.tMax, low = top - 8;
        var gen = spread(whole.genWh, k.sun), guar = spread(whole.guarWh, k.sun), cons = spread(whole.consWh, k.use);
        var rec = {hours: lastHour + 1, gen: [], cons: [], guar: [], temp: [],
            genWh: 0, consWh: 0, guarWh: 0, tMax: null, sun: whole.sun};
        for (var h = 0; h <= lastHour; h++) {
            // coolest at 05:00, warmest at 14:00
            var t = Math.round(h < 5 ? top - (top - low) * (h + 10) / 15
                : h <= 14 ? low + (top - low) * (h - 5) / 9 : top - (top - low) * (h - 14) / 15);
            rec.gen.push(gen[h]);
            rec.guar.push(guar[h]);
            rec.cons.push(cons[h]);
            rec.temp.push(t);
            rec.genWh += gen[h];
            rec.guarWh += guar[h];
            rec.consWh += cons[h];
            rec.tMax = rec.tMax === null ? t : Math.max(rec.tMax, t);
        }
        return rec;
    }

    // A day's figures: null before the plant's first day or after today; today counts up to now.
    function summary(p, dayNo, t, m) {
        var k = plan(p);
        if (dayNo < k.first || dayNo > t.day) {
            return null;
        }
        if (dayNo === t.day) {
            return day(p, dayNo, t.hour);
        }
        return k.days[dayNo] || (k.days[dayNo] = dayTotals(p, dayNo, m || ymd(dayNo).m));
    }

    // Sums of the days of a month that have figures, or null; months that are over are kept.
    function month(p, y, m, t) {
        var k = plan(p), first = dayNumber(y, m, 1), n = daysInMonth(y, m), key = y * 12 + m;
        if (k.months.hasOwnProperty(key)) {
            return k.months[key];
        }
        var s = null;
        for (var d = 0; d < n; d++) {
            var f = summary(p, first + d, t, m);
            if (f) {
                s = s || {genWh: 0, consWh: 0, guarWh: 0, tMax: f.tMax};
                s.genWh += f.genWh;
                s.consWh += f.consWh;
                s.guarWh += f.guarWh;
                s.tMax = Math.max(s.tMax, f.tMax);
            }
        }
        if (first + n <= t.day) {
            k.months[key] = s;
        }
        return s;
    }

    function energyPoint(wh, percent) {
        return {label: kwh(wh), suffix: "kWh", value: wh / 1000, percent: percent};
    }

    function tempPoint(t) {
        return {label: "" + t, suffix: DEGREE, value: t, percent: 0};
    }

    // no label and no suffix: the native chart leaves the point out
    function emptyPoint() {
        return {label: "", suffix: "", value: 0, percent: 0};
    }

    function percent(gen, guar) {
        return guar > 0 ? Math.round(gen * 10000 / guar) / 100 : 0;
    }

    function chart(p, date, status, error) {
        return {
            date: date, status: status, error: error,
            x: [], generation: [], consumption: [], guarantee: [], temperature: [], weather: [],
            total_generation: {value: "0.00", suffix: "kWh"},
            total_consumption: {value: "0.00", suffix: "kWh"},
            profit: {value: "0.00", suffix: model.currency},
            max_temperature: {label: "-", suffix: "", value: 0, percent: 0},
            plant_size: p ? p.size : 0,
            // running sums, dropped by finish
            acc: {gen: 0, cons: 0, top: null}
        };
    }

    // One x position; s holds the figures there or is null; time (or null) adds a weather entry.
    function addPoint(c, x, s, time) {
        c.x.push(x);
        if (s) {
            c.generation.push(energyPoint(s.genWh, 0));
            c.consumption.push(energyPoint(s.consWh, 0));
            c.guarantee.push(energyPoint(s.guarWh, percent(s.genWh, s.guarWh)));
            c.temperature.push(tempPoint(s.tMax));
            c.acc.gen += s.genWh;
            c.acc.cons += s.consWh;
            c.acc.top = c.acc.top === null ? s.tMax : Math.max(c.acc.top, s.tMax);
        } else {
            c.generation.push(emptyPoint());
            c.consumption.push(emptyPoint());
            c.guarantee.push(emptyPoint());
            c.temperature.push(emptyPoint());
        }
        if (time !== null) {
            var w = s ? weatherOf(s.sun) : {label: "", icon: ""};
            c.weather.push({label: w.label, suffix: "", value: "", icon: w.icon, time: time});
        }
    }

    function finish(c, p) {
        c.total_generation.value = kwh(c.acc.gen);
        c.total_consumption.value = kwh(c.acc.cons);
        c.profit.value = fmt2(Math.round(c.acc.gen / 10 * p.tariff));
        if (c.acc.top !== null) {
            c.max_temperature = tempPoint(c.acc.top);
        }
        delete c.acc;
        return c;
    }

    function blank(p, date, error) {
        var c = chart(p, date, "error", error);
        delete c.acc;
        return c;
    }

    // Why a period from..to has no figures, or "" when it has some.
    function noData(p, from, to, t) {
        var first = parse(p.firstDay);
        if (to < first) {
            return "No data before " + longDate(first);
        }
        if (from > t.day) {
            return "No data for a future date";
        }
        return "";
    }

    // hours 00:00..23:00
    function dailyChart(p, dayNo, t) {
        var date = format(dayNo), error = noData(p, dayNo, dayNo, t);
        if (error) {
            return blank(p, date, error);
        }
        var rec = day(p, dayNo, dayNo === t.day ? t.hour : 23), c = chart(p, date, "success", "");
        for (var h = 0; h < 24; h++) {
            var time = pad2(h) + ":00";
            var s = h < rec.hours ? {genWh: rec.gen[h], consWh: rec.cons[h], guarWh: rec.guar[h],
                tMax: rec.temp[h], sun: rec.sun} : null;
            addPoint(c, {label: time, value: time}, s, time);
        }
        return finish(c, p);
    }

    // days 1..28/31, x index i is day i + 1
    function monthlyChart(p, y, m, t) {
        var first = dayNumber(y, m, 1), n = daysInMonth(y, m), date = y + pad2(m);
        var error = noData(p, first, first + n - 1, t);
        if (error) {
            return blank(p, date, error);
        }
        var c = chart(p, date, "success", "");
        for (var d = 1; d <= n; d++) {
            addPoint(c, {label: d + " " + MONTHS[m - 1] + " " + y, value: "" + d},
                summary(p, first + d - 1, t, m), format(first + d - 1));
        }
        return finish(c, p);
    }

    // months 1..12, x index i is month i + 1
    function yearlyChart(p, y, t) {
        var date = "" + y, error = noData(p, dayNumber(y, 1, 1), dayNumber(y, 12, 31), t);
        if (error) {
            return blank(p, date, error);
        }
        var c = chart(p, date, "success", "");
        for (var m = 1; m <= 12; m++) {
            var s = month(p, y, m, t);
            addPoint(c, {label: MONTHS[m - 1] + " " + y, value: MONTHS[m - 1]}, s, null);
        }
        return finish(c, p);
    }

    /**
     * The chart of a date string: yyyyMMdd a day, yyyyMM a month, yyyy a year. Its date is the
     * string asked for.
     */
    function chartOf(p, date, t) {
        var c;
        if (!p) {
            c = blank(p, date, "No plant selected");
        } else if (/^\d{8}$/.test(date)) {
            c = dailyChart(p, parse(date), t);
        } else if (/^\d{6}$/.test(date)) {
            c = monthlyChart(p, +date.substr(0, 4), +date.substr(4, 2), t);
        } else if (/^\d{4}$/.test(date)) {
            c = yearlyChart(p, +date, t);
        } else {
            c = blank(p, date, "Unknown date");
        }
        c.date = date;
        return c;
    }

    /**
     * Generation in Wh of yesterday, this month, this year and since the first day; the current
     * month, year and lifetime count today up to now, as the charts do.
     */
    function generation(p, t) {
        var a = ymd(t.day), f = ymd(plan(p).first), yesterday = summary(p, t.day - 1, t);
        var g = {yesterday: yesterday ? yesterday.genWh : 0, monthly: 0, yearly: 0, lifetime: 0};
        for (var i = f.y * 12 + f.m - 1; i <= a.y * 12 + a.m - 1; i++) {
            var y = Math.floor(i / 12), s = month(p, y, i % 12 + 1, t), wh = s ? s.genWh : 0;
            g.lifetime += wh;
            g.yearly += y === a.y ? wh : 0;
            g.monthly = wh;
        }
        return g;
    }

    function dataModel(label, suffix, value) {
        return {label: label, suffix: suffix, value: value};
    }

    function co2(wh) {
        return dataModel("CO2 Reduction", "kg", fmt2(Math.round(wh / 10 * model.co2PerKwh)));
    }

    // PlantModel: details as label/value/suffix, summaries in Wh
    function plantModel(p, index, g) {
        var first = parse(p.firstDay), a = ymd(first);
        return {
            totalGeneration: dataModel("Total Generation", "kWh", kwh(g.lifetime)),
            name: dataModel("Plant Name", "", p.name),
            plantSize: dataModel("Plant Size", "kWp", "" + p.size),
            panelNumber: dataModel("Panels", "", "" + p.panels),
            panelPower: dataModel("Panel Power", "W", "" + p.panelPower),
            inverterNumber: dataModel("Inverters", "", "" + p.inverters),
            inverterSize: dataModel("Inverter Size", "kW", "" + p.inverterSize),
            orientation: dataModel("Orientation", "", p.orientation),
            azimuth: dataModel("Azimuth", "\u00b0", "" + p.azimuth),
            arrayTilt: dataModel("Array Tilt", "\u00b0", "" + p.tilt),
            latitude: dataModel("Latitude", "", "" + p.lat),
            longitude: dataModel("Longitude", "", "" + p.lon),
            price: dataModel("Electricity Price", model.currency + "/kWh", fmt2(Math.round(p.tariff * 100))),
            dateInstalled: dataModel("Date Installed", "", longDate(first)),
            warrantyExpireDate: dataModel("Warranty Expires", "",
                longDate(dayNumber(a.y + p.warrantyYears, a.m, a.d))),
            imageUrl: "",
            index: index,
            yesterdayGeneration: g.yesterday,
            monthlyGeneration: g.monthly,
            yearlyGeneration: g.yearly,
            lifetimeGeneration: g.lifetime,
            checked: true
        };
    }

    /**
     * DashboardModel of today: the daily figures (the same sums as today's daily chart) and the
     * generation now, whose index is the hour's slot counted from sunrise, or -1 at night.
     */
    function dashboard(p, g, t) {
        var rec = p && t.day >= plan(p).first ? day(p, t.day, t.hour) : null;
        var rise = p ? p.daylight[0] : 6, set = p ? p.daylight[1] : 18, size = p ? p.size : 0;
        var slot = rec && t.hour >= rise && t.hour < set ? t.hour : -1;
        // the hour's Wh is its mean power in W
        var power = slot >= 0 ? rec.gen[slot] : 0, peak = rec ? Math.max.apply(null, rec.gen) : 0;
        var genWh = rec ? rec.genWh : 0;
        var now = kwh(power);
        return {
            daily: {
                energy_generated: dataModel("Daily Generation", "kWh", kwh(genWh)),
                co2_reduction: co2(genWh),
                energy_consumed: dataModel("Daily Consumption", "kWh", kwh(rec ? rec.consWh : 0)),
                daily_energy: dataModel("Specific Yield", "kWh/kWp", size ? fmt2(Math.round(genWh / 10 / size)) : "0.00"),
                power_generated: dataModel("Power Now", "kW", now),
                solar_power: dataModel("Peak Power Today", "kW", kwh(peak)),
                total_generated: dataModel("Total Generation", "kWh", kwh(g ? g.lifetime : 0)),
                plant_size: dataModel("Plant Size", "kWp", "" + size)
            },
            generation: {
                label: now, suffix: "kW", value: now,
                icon: rec ? weatherOf(rec.sun).icon : "",
                index: slot >= 0 ? slot - rise : -1,
                min: {label: pad2(rise) + ":00", suffix: "kW", value: "0.00", index: 0},
                max: {label: pad2(set) + ":00", suffix: "kW", value: fmt2(Math.round(size * 100)), index: set - rise},
                time: pad2(t.hour) + ":" + pad2(t.minute),
                title: slot >= 0 ? "Power at " + pad2(slot) + ":00" : "No generation at night"
            }
        };
    }

    return {
        init: init, now: now, format: format, parse: parse, ymd: ymd,
        dailyChart: dailyChart, monthlyChart: monthlyChart, yearlyChart: yearlyChart, chartOf: chartOf,
        blank: blank, generation: generation, plantModel: plantModel, dashboard: dashboard, co2: co2
    };
})();
