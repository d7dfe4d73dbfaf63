<html><head><meta charset="utf-8"></head><body>
<div class="ui-large-content-box">
<div class="ui-large-hdg">મેષ રાશિ ભવિષ્ય આજનું</div>
<div class="ui-large-content text-justify">આજે કામમાં ધીરજ રાખો. સાંજે પરિવાર સાથે સમય વિતાવશો.</div>
</div>
<div class="ui-large-content-box">
<div class="ui-large-hdg">મેષ પ્રેમ ભવિષ્ય આજનું</div>
<div class="ui-large-content text-justify">જીવનસાથી સાથે વાતચીત મધુર રહેશે.</div>
</div>
</body></html>
