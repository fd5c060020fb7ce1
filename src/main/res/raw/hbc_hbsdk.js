window.hb = window.HybirdHelper;
